/*
 * Builds a fixed table of message descriptors and matching field accessor sets for a resources
 * schema, all during class initialization. One ProtoFile is created from descriptor strings, with
 * ResourcesProto.file passed as its dependency. Each later field picks one descriptor from that
 * file's messageTypes by position, or from a parent descriptor's nestedTypes for inner messages.
 * It then pairs that descriptor with a ProtoFieldAccessors built from an ordered array of names.
 * Java runs static initializers top to bottom, so every field may only read fields declared above
 * it: resourcesFile comes first, and each parent precedes its nested types.
 */
package com.android.tools.r8.internal;

import java.util.Arrays;
import java.util.Collections;

/**
 * The class is abstract and every member is static, so it cannot be instantiated itself. Callers
 * only read the public fields, which are final and assigned exactly once during class
 * initialization.
 */
public abstract class ResourceProtoDescriptors {
  /**
   * This is the root every descriptor below is read from, so it must stay first. It reads
   * ResourcesProto.file, a non-constant static field, and that starts ResourcesProto's own
   * initialization here if it has not already run.
   */
  public static final ProtoFile resourcesFile = ProtoFile.fromDescriptorStrings(
      new String[] { "" }, new ProtoFile[] { ResourcesProto.file });
  /**
   * Top-level indices are plain positions in messageTypes, running 0 to 41 down this class.
   * Inserting or removing a message type in resourcesFile shifts every later descriptor by one.
   * The cast narrows whatever element type the lookup returns.
   */
  public static final ProtoDescriptor stringPoolDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 0);
  /**
   * Accessor arrays vary in length across this class, from zero names (idAccessors and the two
   * primitive nested types) up to fifteen (primitiveAccessors).
   */
  public static final ProtoFieldAccessors stringPoolAccessors =
      new ProtoFieldAccessors(stringPoolDescriptor, new String[] { "Data" });
  /**
   * Position 1. Its accessor set lists LineNumber before ColumnNumber, and that order is what
   * ProtoFieldAccessors receives.
   */
  public static final ProtoDescriptor sourcePositionDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 1);
  public static final ProtoFieldAccessors sourcePositionAccessors =
      new ProtoFieldAccessors(
          sourcePositionDescriptor, new String[] { "LineNumber", "ColumnNumber" });
  /**
   * Position 2. The names PathIdx and Position are passed in that order.
   */
  public static final ProtoDescriptor sourceDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 2);
  public static final ProtoFieldAccessors sourceAccessors =
      new ProtoFieldAccessors(
          sourceDescriptor, new String[] { "PathIdx", "Position" });
  /**
   * Position 3. resourceTableAccessors below lists ToolFingerprint among its names.
   */
  public static final ProtoDescriptor toolFingerprintDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 3);
  public static final ProtoFieldAccessors toolFingerprintAccessors =
      new ProtoFieldAccessors(toolFingerprintDescriptor, new String[] { "Tool", "Version" });
  /**
   * Position 4. resourceTableAccessors below lists DynamicRefTable as its last name.
   */
  public static final ProtoDescriptor dynamicRefTableDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 4);
  public static final ProtoFieldAccessors dynamicRefTableAccessors =
      new ProtoFieldAccessors(
          dynamicRefTableDescriptor, new String[] { "PackageId", "PackageName" });
  /**
   * Position 5. The five names passed below are in the order SourcePool, Package, Overlayable,
   * ToolFingerprint, DynamicRefTable.
   */
  public static final ProtoDescriptor resourceTableDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 5);
  public static final ProtoFieldAccessors resourceTableAccessors =
      new ProtoFieldAccessors(
          resourceTableDescriptor,
          new String[] {
              "SourcePool", "Package", "Overlayable", "ToolFingerprint", "DynamicRefTable"
          });
  /**
   * Position 6. This is the first of three id descriptors (with typeId at 8 and entryId at 15)
   * whose accessor arrays hold exactly one element, an empty string.
   */
  public static final ProtoDescriptor packageIdDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 6);
  /**
   * This passes a one-element array, unlike idAccessors, which passes a zero-length array; the two
   * shapes are distinct inputs to ProtoFieldAccessors.
   */
  public static final ProtoFieldAccessors packageIdAccessors =
      new ProtoFieldAccessors(packageIdDescriptor, new String[] { "" });
  /**
   * This uses a second lookup style. Arrays.asList wraps the messageTypes array without copying,
   * unmodifiableList blocks writes through that view, and get(7) throws IndexOutOfBoundsException
   * if the file holds fewer than eight message types. Position 7 keeps the sequence between
   * packageId at 6 and typeId at 8.
   */
  public static final ProtoDescriptor packageDescriptor =
      (ProtoDescriptor)
          Collections.unmodifiableList(Arrays.asList(resourcesFile.messageTypes))
              .get(7);
  /**
   * There are three names; Type is the last, matching typeDescriptor declared next.
   */
  public static final ProtoFieldAccessors packageAccessors =
      new ProtoFieldAccessors(
          packageDescriptor, new String[] { "PackageId", "PackageName", "Type" });
  /**
   * Position 8, with the same one-empty-name accessor shape as packageIdAccessors.
   */
  public static final ProtoDescriptor typeIdDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 8);
  public static final ProtoFieldAccessors typeIdAccessors =
      new ProtoFieldAccessors(typeIdDescriptor, new String[] { "" });
  /**
   * Position 9. Its Entry name sits last of three, in the order TypeId, Name, Entry.
   */
  public static final ProtoDescriptor typeDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 9);
  public static final ProtoFieldAccessors typeAccessors =
      new ProtoFieldAccessors(
          typeDescriptor, new String[] { "TypeId", "Name", "Entry" });
  /**
   * Position 10. Four names are passed, with StagedApi last.
   */
  public static final ProtoDescriptor visibilityDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 10);
  public static final ProtoFieldAccessors visibilityAccessors =
      new ProtoFieldAccessors(
          visibilityDescriptor, new String[] { "Level", "Source", "Comment", "StagedApi" });
  /**
   * Position 11, with two names: Source then Comment.
   */
  public static final ProtoDescriptor allowNewDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 11);
  public static final ProtoFieldAccessors allowNewAccessors =
      new ProtoFieldAccessors(
          allowNewDescriptor, new String[] { "Source", "Comment" });
  /**
   * Position 12. resourceTableAccessors lists Overlayable as its third name.
   */
  public static final ProtoDescriptor overlayableDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 12);
  public static final ProtoFieldAccessors overlayableAccessors =
      new ProtoFieldAccessors(
          overlayableDescriptor, new String[] { "Name", "Source", "Actor" });
  /**
   * Position 13. OverlayableIdx is the fourth and final name.
   */
  public static final ProtoDescriptor overlayableItemDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 13);
  public static final ProtoFieldAccessors overlayableItemAccessors =
      new ProtoFieldAccessors(
          overlayableItemDescriptor,
          new String[] { "Source", "Comment", "Policy", "OverlayableIdx" });
  /**
   * Position 14. entryAccessors lists StagedId as its seventh and last name.
   */
  public static final ProtoDescriptor stagedIdDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 14);
  public static final ProtoFieldAccessors stagedIdAccessors =
      new ProtoFieldAccessors(
          stagedIdDescriptor, new String[] { "Source", "StagedId" });
  /**
   * Position 15, the third descriptor whose accessor array is a single empty string.
   */
  public static final ProtoDescriptor entryIdDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 15);
  public static final ProtoFieldAccessors entryIdAccessors =
      new ProtoFieldAccessors(entryIdDescriptor, new String[] { "" });
  /**
   * This is the same unmodifiable-list lookup as packageDescriptor; get(16) needs at least
   * seventeen message types or throws IndexOutOfBoundsException.
   */
  public static final ProtoDescriptor entryDescriptor =
      (ProtoDescriptor)
          Collections.unmodifiableList(Arrays.asList(resourcesFile.messageTypes))
              .get(16);
  /**
   * There are seven names, in the order EntryId, Name, Visibility, AllowNew, OverlayableItem,
   * ConfigValue, StagedId.
   */
  public static final ProtoFieldAccessors entryAccessors =
      new ProtoFieldAccessors(
          entryDescriptor,
          new String[] {
              "EntryId", "Name", "Visibility", "AllowNew", "OverlayableItem", "ConfigValue",
              "StagedId"
          });
  /**
   * Position 17. Two names are passed: Config then Value.
   */
  public static final ProtoDescriptor configValueDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 17);
  public static final ProtoFieldAccessors configValueAccessors =
      new ProtoFieldAccessors(
          configValueDescriptor, new String[] { "Config", "Value" });
  /**
   * Position 18; counting from zero, it is the nineteenth message type in resourcesFile.
   */
  public static final ProtoDescriptor valueDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 18);
  /**
   * Six names are passed; Item and CompoundValue are followed by a final Value.
   */
  public static final ProtoFieldAccessors valueAccessors =
      new ProtoFieldAccessors(
          valueDescriptor,
          new String[] { "Source", "Comment", "Weak", "Item", "CompoundValue", "Value" });
  /**
   * Position 19.
   */
  public static final ProtoDescriptor itemDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 19);
  /**
   * There are eight names, and the sixth slot holds an empty string between File and Prim;
   * removing it would move Prim and Value one slot earlier.
   */
  public static final ProtoFieldAccessors itemAccessors =
      new ProtoFieldAccessors(
          itemDescriptor,
          new String[] { "Ref", "Str", "RawStr", "StyledStr", "File", "", "Prim", "Value" });
  /**
   * Position 20.
   */
  public static final ProtoDescriptor compoundValueDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 20);
  /**
   * Seven names are passed, ending with Value after Macro.
   */
  public static final ProtoFieldAccessors compoundValueAccessors =
      new ProtoFieldAccessors(
          compoundValueDescriptor,
          new String[] { "Attr", "Style", "Styleable", "Array", "Plural", "Macro", "Value" });
  /**
   * Position 21, with one name, Value.
   */
  public static final ProtoDescriptor booleanDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 21);
  public static final ProtoFieldAccessors booleanAccessors =
      new ProtoFieldAccessors(booleanDescriptor, new String[] { "Value" });
  /**
   * Position 22.
   */
  public static final ProtoDescriptor referenceDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 22);
  /**
   * There are seven names, and the second slot is an empty string between Type and Name; every
   * later name depends on that slot being kept.
   */
  public static final ProtoFieldAccessors referenceAccessors =
      new ProtoFieldAccessors(
          referenceDescriptor,
          new String[] { "Type", "", "Name", "Private", "IsDynamic", "TypeFlags", "AllowRaw" });
  /**
   * This is the unmodifiable-list lookup again, at position 23.
   */
  public static final ProtoDescriptor idDescriptor =
      (ProtoDescriptor)
          Collections.unmodifiableList(Arrays.asList(resourcesFile.messageTypes))
              .get(23);
  /**
   * A zero-length name array is passed, as for primitiveNullTypeAccessors and
   * primitiveEmptyTypeAccessors.
   */
  public static final ProtoFieldAccessors idAccessors =
      new ProtoFieldAccessors(idDescriptor, new String[0]);
  /**
   * Position 24, with one name, Value.
   */
  public static final ProtoDescriptor stringDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 24);
  public static final ProtoFieldAccessors stringAccessors =
      new ProtoFieldAccessors(stringDescriptor, new String[] { "Value" });
  /**
   * Position 25, also with one name, Value.
   */
  public static final ProtoDescriptor rawStringDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 25);
  public static final ProtoFieldAccessors rawStringAccessors =
      new ProtoFieldAccessors(rawStringDescriptor, new String[] { "Value" });
  /**
   * Position 26. Its nested span type is read next, so this field must stay above it.
   */
  public static final ProtoDescriptor styledStringDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 26);
  public static final ProtoFieldAccessors styledStringAccessors =
      new ProtoFieldAccessors(
          styledStringDescriptor, new String[] { "Value", "Span" });
  /**
   * This is a nested lookup, taken from styledStringDescriptor.nestedTypes rather than from
   * resourcesFile. If the parent field were declared below, reading it here would give null and
   * throw NullPointerException, failing class initialization. It is a different descriptor from
   * styleStringSpanDescriptor further down.
   */
  public static final ProtoDescriptor styledStringSpanDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(styledStringDescriptor.nestedTypes, 0);
  public static final ProtoFieldAccessors styledStringSpanAccessors =
      new ProtoFieldAccessors(
          styledStringSpanDescriptor, new String[] { "Tag", "FirstChar", "LastChar" });
  /**
   * Position 27. Two names are passed: Path then Type.
   */
  public static final ProtoDescriptor fileReferenceDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 27);
  public static final ProtoFieldAccessors fileReferenceAccessors =
      new ProtoFieldAccessors(
          fileReferenceDescriptor, new String[] { "Path", "Type" });
  /**
   * Position 28, the parent of the two nested descriptors read just below.
   */
  public static final ProtoDescriptor primitiveDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 28);
  /**
   * This is the largest accessor set in the class: fifteen names, from NullValue through
   * OneofValue, passed in this order.
   */
  public static final ProtoFieldAccessors primitiveAccessors =
      new ProtoFieldAccessors(
          primitiveDescriptor,
          new String[] {
              "NullValue", "EmptyValue", "FloatValue", "DimensionValue", "FractionValue",
              "IntDecimalValue", "IntHexadecimalValue", "BooleanValue", "ColorArgb8Value",
              "ColorRgb8Value", "ColorArgb4Value", "ColorRgb4Value", "DimensionValueDeprecated",
              "FractionValueDeprecated", "OneofValue"
          });
  /**
   * This reads nested index 0 through the unmodifiable-list view of
   * primitiveDescriptor.nestedTypes, and throws IndexOutOfBoundsException if that array is empty.
   */
  public static final ProtoDescriptor primitiveNullTypeDescriptor =
      (ProtoDescriptor)
          Collections.unmodifiableList(Arrays.asList(primitiveDescriptor.nestedTypes)).get(0);
  /**
   * A zero-length name array is passed.
   */
  public static final ProtoFieldAccessors primitiveNullTypeAccessors =
      new ProtoFieldAccessors(primitiveNullTypeDescriptor, new String[0]);
  /**
   * Nested index 1 of primitiveDescriptor, read with elementAt rather than the list view used for
   * index 0.
   */
  public static final ProtoDescriptor primitiveEmptyTypeDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(primitiveDescriptor.nestedTypes, 1);
  public static final ProtoFieldAccessors primitiveEmptyTypeAccessors =
      new ProtoFieldAccessors(primitiveEmptyTypeDescriptor, new String[0]);
  /**
   * Position 29, the parent of attributeSymbolDescriptor.
   */
  public static final ProtoDescriptor attributeDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 29);
  public static final ProtoFieldAccessors attributeAccessors =
      new ProtoFieldAccessors(
          attributeDescriptor, new String[] { "FormatFlags", "MinInt", "MaxInt", "Symbol" });
  /**
   * Nested index 0 of attributeDescriptor, so it must follow that field.
   */
  public static final ProtoDescriptor attributeSymbolDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(attributeDescriptor.nestedTypes, 0);
  public static final ProtoFieldAccessors attributeSymbolAccessors =
      new ProtoFieldAccessors(
          attributeSymbolDescriptor, new String[] { "Source", "Comment", "Name", "Value", "Type" });
  /**
   * Position 30, the parent of styleEntryDescriptor.
   */
  public static final ProtoDescriptor styleDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 30);
  public static final ProtoFieldAccessors styleAccessors =
      new ProtoFieldAccessors(
          styleDescriptor, new String[] { "Parent", "ParentSource", "Entry" });
  /**
   * Nested index 0 of styleDescriptor. Four names are passed, ending with Key then Item.
   */
  public static final ProtoDescriptor styleEntryDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(styleDescriptor.nestedTypes, 0);
  public static final ProtoFieldAccessors styleEntryAccessors =
      new ProtoFieldAccessors(
          styleEntryDescriptor, new String[] { "Source", "Comment", "Key", "Item" });
  /**
   * Position 31, the parent of styleableEntryDescriptor.
   */
  public static final ProtoDescriptor styleableDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 31);
  public static final ProtoFieldAccessors styleableAccessors =
      new ProtoFieldAccessors(styleableDescriptor, new String[] { "Entry" });
  /**
   * Nested index 0 of styleableDescriptor. Its three names end with Attr.
   */
  public static final ProtoDescriptor styleableEntryDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(styleableDescriptor.nestedTypes, 0);
  public static final ProtoFieldAccessors styleableEntryAccessors =
      new ProtoFieldAccessors(
          styleableEntryDescriptor, new String[] { "Source", "Comment", "Attr" });
  /**
   * This is the unmodifiable-list lookup at position 32; it needs at least thirty-three message
   * types.
   */
  public static final ProtoDescriptor arrayDescriptor =
      (ProtoDescriptor)
          Collections.unmodifiableList(Arrays.asList(resourcesFile.messageTypes))
              .get(32);
  public static final ProtoFieldAccessors arrayAccessors =
      new ProtoFieldAccessors(
          arrayDescriptor, new String[] { "Element" });
  /**
   * Nested index 0 of arrayDescriptor. Its names are Source, Comment, Item.
   */
  public static final ProtoDescriptor arrayElementDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(arrayDescriptor.nestedTypes, 0);
  public static final ProtoFieldAccessors arrayElementAccessors =
      new ProtoFieldAccessors(
          arrayElementDescriptor, new String[] { "Source", "Comment", "Item" });
  /**
   * Position 33, the parent of pluralEntryDescriptor.
   */
  public static final ProtoDescriptor pluralDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 33);
  public static final ProtoFieldAccessors pluralAccessors =
      new ProtoFieldAccessors(
          pluralDescriptor, new String[] { "Entry" });
  /**
   * Nested index 0 of pluralDescriptor. There are four names, with Arity third.
   */
  public static final ProtoDescriptor pluralEntryDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(pluralDescriptor.nestedTypes, 0);
  public static final ProtoFieldAccessors pluralEntryAccessors =
      new ProtoFieldAccessors(
          pluralEntryDescriptor, new String[] { "Source", "Comment", "Arity", "Item" });
  /**
   * Position 34. Four names are passed: Element, Text, Source, Node.
   */
  public static final ProtoDescriptor xmlNodeDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 34);
  public static final ProtoFieldAccessors xmlNodeAccessors =
      new ProtoFieldAccessors(
          xmlNodeDescriptor, new String[] { "Element", "Text", "Source", "Node" });
  /**
   * Position 35. Five names are passed, with Child last.
   */
  public static final ProtoDescriptor xmlElementDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 35);
  public static final ProtoFieldAccessors xmlElementAccessors =
      new ProtoFieldAccessors(
          xmlElementDescriptor,
          new String[] {
              "NamespaceDeclaration", "NamespaceUri", "Name", "Attribute", "Child"
          });
  /**
   * Position 36. Three names are passed: Prefix, Uri, Source.
   */
  public static final ProtoDescriptor xmlNamespaceDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 36);
  public static final ProtoFieldAccessors xmlNamespaceAccessors =
      new ProtoFieldAccessors(
          xmlNamespaceDescriptor, new String[] { "Prefix", "Uri", "Source" });
  /**
   * Position 37. Six names are passed, ending with ResourceId then CompiledItem.
   */
  public static final ProtoDescriptor xmlAttributeDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 37);
  public static final ProtoFieldAccessors xmlAttributeAccessors =
      new ProtoFieldAccessors(
          xmlAttributeDescriptor,
          new String[] { "NamespaceUri", "Name", "Value", "Source", "ResourceId", "CompiledItem" });
  /**
   * This is the last unmodifiable-list lookup, at position 38; get(38) needs at least thirty-nine
   * message types.
   */
  public static final ProtoDescriptor macroBodyDescriptor =
      (ProtoDescriptor)
          Collections.unmodifiableList(Arrays.asList(resourcesFile.messageTypes))
              .get(38);
  /**
   * Five names are passed, from RawString through Source.
   */
  public static final ProtoFieldAccessors macroBodyAccessors =
      new ProtoFieldAccessors(
          macroBodyDescriptor,
          new String[] { "RawString", "StyleString", "UntranslatableSections", "NamespaceStack", "Source" });
  /**
   * Position 39. Three names are passed, ending with IsPrivate.
   */
  public static final ProtoDescriptor namespaceAliasDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 39);
  public static final ProtoFieldAccessors namespaceAliasAccessors =
      new ProtoFieldAccessors(
          namespaceAliasDescriptor, new String[] { "Prefix", "PackageName", "IsPrivate" });
  /**
   * Position 40, the parent of styleStringSpanDescriptor.
   */
  public static final ProtoDescriptor styleStringDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 40);
  public static final ProtoFieldAccessors styleStringAccessors =
      new ProtoFieldAccessors(
          styleStringDescriptor, new String[] { "Str", "Spans" });
  /**
   * Nested index 0 of styleStringDescriptor. Its names StartIndex and EndIndex differ from the
   * Tag, FirstChar and LastChar set used for styledStringSpanDescriptor.
   */
  public static final ProtoDescriptor styleStringSpanDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(styleStringDescriptor.nestedTypes, 0);
  public static final ProtoFieldAccessors styleStringSpanAccessors =
      new ProtoFieldAccessors(
          styleStringSpanDescriptor, new String[] { "Name", "StartIndex", "EndIndex" });
  /**
   * Position 41, the highest top-level index read here, so resourcesFile must hold at least
   * forty-two message types.
   */
  public static final ProtoDescriptor untranslatableSectionDescriptor =
      (ProtoDescriptor) ProtoLists.elementAt(resourcesFile.messageTypes, 41);
  /**
   * This is the last field initializer; the static block that follows runs after it, once every
   * descriptor and accessor set above has been assigned.
   */
  public static final ProtoFieldAccessors untranslatableSectionAccessors =
      new ProtoFieldAccessors(
          untranslatableSectionDescriptor, new String[] { "StartIndex", "EndIndex" });

  static {
    // Reads the dependency's descriptor once the table above is built.
    ProtoDescriptor _d_proto_file = ResourcesProto.descriptor;
  }
}
