/*
 * Lowers IR code into a CompactCode in two passes over the blocks. build first assigns each block
 * an offset and each phi and out-value an index, recording local info per index. emitMembers then
 * walks the blocks again and feeds catch handlers, debug value ends, positions, callbacks and
 * instructions into a CompactCodeBuilder. Phis become opcode 210 instructions. They are emitted
 * before each block's instructions when the indexer includes phis, and after all blocks otherwise.
 * A running index i must stay equal to the builder's instruction plus phi count throughout.
 */
package com.android.tools.r8.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public final class LayoutBuilder {
  public final IrCode classFile;
  public final CodeIndexer indexer;
  public final InstructionCallbacks options;
  public final CompactCodeBuilder builder;

  public LayoutBuilder(InstructionCallbacks options, IrCode classFile, CodeIndexer indexer, RegisterSlots slots) {
    this.classFile = classFile;
    this.indexer = indexer;
    this.options = options;
    this.builder =
        new CompactCodeBuilder(classFile.getMethod().getReference(), classFile.getMethod().getDefinition().getAccessFlags(), indexer, slots)
            .withMetadata(classFile.getMetadata())
            .withSettings(options.getSettings());
  }

  public final void emitMembers() {
    BlockIterator blocks = classFile.blockIterator();
    int i = 0;
    while (blocks.iterator.hasNext()) {
      BasicBlock block = (BasicBlock) blocks.iterator.next();
      blocks.current = block;
      if (indexer.includesPhis()) {
        // Inline phis occupy index positions, so the number emitted advances i.
        i += emitTypeLists(block);
      }
      if (block.hasCatchHandlers()) {
        CatchHandlers handlers = block.getCatchHandlers();
        // Handler targets are stored as block indexes, keyed by this block's index.
        builder.catchHandlers.put(indexer.getBlockIndex(block), new CatchHandlers(handlers.guards, CollectionTransforms.map((Collection) handlers.targets, (Function<BasicBlock, Integer>) indexer::getBlockIndex)));
      }
      Iterator it2 = block.instructionIterator();
      while (it2.hasNext()) {
        // Keeps emission in step with the value indexes assigned in build.
        assert builder.instructionCount + builder.phiCount == i;
        IrInstruction instruction = (IrInstruction) it2.next();
        assert !instruction.hasOutValue() || indexer.hasValueIndex(instruction.outValue(), i);
        builder.currentCallback = (InstructionCallback) options.callbacks.get(instruction);
        IrPosition position = instruction.getPosition();
        assert position != null;
        // Instructions without a position keep the last real one in the builder.
        if (!position.isNone()) {
          builder.currentPosition = position;
        }
        if (!(instruction.getDebugValues().isEmpty())) {
          Set debugValues = instruction.getDebugValues();

          int[] indexes = new int[debugValues.size()];
          Iterator it = debugValues.iterator();
          int j = 0;
          while (j < indexes.length) {
            Object value = it.next();
            Object mapped = builder.valueStrategy.mapValue(value);

            // Each debug value is encoded together with the current instruction index i.
            indexes[j] = builder.valueStrategy.getEncoder().getEncoding().encode(i, mapped);
            j++;
          }

          builder.debugValueEnds.put(i, indexes);
        }
        if (instruction.isGoto()) {
          BasicBlock next = (BasicBlock) IteratorPeek.peek(blocks);
          // A jump to the block that follows is written without its target.
          if (instruction.asJump().getTargetBlock() == next) {
            builder.advanceInstruction();
            // advanceInstruction runs before opcode 211 is added, so the count invariant on i
            // still holds.
            builder.opcodes.add(211);
          } else {
            instruction.emit(builder);
          }
        } else {
          instruction.emit(builder);
        }
        i++;
      }
      assert builder.instructionCount + builder.phiCount == i;
    }
    // When phis are not indexed inline, their instructions come after every block and outside the
    // i checks.
    if (!indexer.includesPhis()) {
      classFile.blockIterator().forEachRemaining(this::emitTypeLists);
    }
  }

  // Maps each position of members to its place once members are sorted by index.
  public static int[] computeSortedPositions(List<BasicBlock> members, IndexFunction<BasicBlock> sortedSetup) {
    int size = members.size();
    List<BasicBlock> sortedByIndex = new ArrayList<>(members);
    // List.sort is stable, so repeated members keep their original relative order.
    sortedByIndex.sort(Comparator.comparingInt(sortedSetup::indexOf));
    ReferenceMap indexMap = new ReferenceMap(size);

    for (int i = 0; i < size; i++) {
      ((IntSequence) indexMap.computeIfAbsent(members.get(i), q -> new GrowingIntSequence(1))).add(i);
    }
    int[] cf = new int[size];
    // Example: members [B, A] with block indexes 5 and 2 sort to [A, B]. Then A's position 1 maps
    // to 0 and B's position 0 maps to 1, giving [1, 0].
    for (int i = 0; i < size; i++) {
      BasicBlock member = sortedByIndex.get(i);
      IntSequence protoNames = (IntSequence) indexMap.get(member);

      assert protoNames.size() == 1
          || sortedByIndex.subList(i, i + protoNames.size()).stream().allMatch(other -> other == member);

      // Repeated members are adjacent after sorting, so their positions fill consecutive sorted
      // slots and i advances once per position.
      for (Integer position : (Iterable<Integer>) protoNames) {
        cf[position] = i;
        i++;
      }
      // Undoes the last extra increment before the outer loop's own i++.
      i--;
    }
    return cf;
  }

  // Emits one instruction per phi with its operands ordered by predecessor index.
  public final int emitTypeLists(BasicBlock protoName) {
    // A block without predecessors has no operands to order and emits nothing.
    if (protoName.predecessorList.isEmpty()) {
      return 0;
    }
    int[] indexes = computeSortedPositions(protoName.getPredecessors(), indexer::getBlockIndex);
    // One buffer is reused for every phi of the block.
    IrValue[] listToSort = new IrValue[protoName.getPredecessors().size()];

    int count = 0;

    for (PhiValue typeList : protoName.getPhis()) {
      List<IrValue> types = typeList.getOperands();
      for (int entry = 0; entry < types.size(); entry++) {
        // Operand entry belongs to predecessor entry, so it lands at that predecessor's rank by
        // block index.
        listToSort[indexes[entry]] = types.get(entry);
      }
      // Opcode 210 has no outputs and lists the operands in predecessor-index order.
      builder.addInstruction(210, Collections.emptyList(), Arrays.asList(listToSort));
      count++;
    }
    // The count lets emitMembers advance its index past the inline phis.
    return count;
  }

  public static CompactCode build(InstructionCallbacks options, IrCode classFile, CodeIndexer indexer, RegisterSlots slots) {
    LayoutBuilder layout = new LayoutBuilder(options, classFile, indexer, slots);
    classFile.prepareBlocks();
    int i = 0;
    int offset = 0;

    for (BasicBlock block : classFile.blocks) {
      // A block's index is the offset of its first emitted item; phis count toward it only when
      // the indexer includes them.
      layout.indexer.setBlockIndex(block, offset);
      for (PhiValue phi : block.getPhis()) {
        // Every phi gets a value index. When phis are not counted, i does not advance, so the phi
        // shares its index with the next value.
        Object key = layout.indexer.assignValueIndex(phi, i);
        if (phi.hasLocalInfo()) {
          com.android.tools.r8.graph.LocalInfo localInfo = phi.getLocalInfo();

          com.android.tools.r8.graph.LocalInfo previous = (com.android.tools.r8.graph.LocalInfo) layout.builder.localInfos.put(key, localInfo);
          // Each index key must receive local info at most once.
          assert previous == null;
        }
        if (layout.indexer.includesPhis()) {
          offset++;
          i++;
        }
      }
      for (IrInstruction instruction : block.getInstructions()) {
        if (instruction.hasOutValue()) {
          IrValue value = instruction.outValue();
          Object key2 = layout.indexer.assignValueIndex(value, i);
          if (value.hasLocalInfo()) {
            com.android.tools.r8.graph.LocalInfo localInfo2 = value.getLocalInfo();

            com.android.tools.r8.graph.LocalInfo previous2 = (com.android.tools.r8.graph.LocalInfo) layout.builder.localInfos.put(key2, localInfo2);
            assert previous2 == null;
          }
        }
        // Every instruction takes an index, but skipped ones do not advance the block offset.
        i++;
        if (!instruction.isSkipped()) {
          offset++;
        }
      }
    }
    layout.emitMembers();
    return layout.builder.build();
  }
}
