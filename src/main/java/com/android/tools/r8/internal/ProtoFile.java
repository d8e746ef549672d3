/*
 * Models one protocol buffer file descriptor. It holds the parsed definition, its resolved public
 * dependencies, and wrappers for its top-level messages, enums, services and extensions, all tied
 * to a SymbolPool. buildFile handles a full file: it creates the pool from the dependencies and
 * constructs the file. It then cross-links message types, checks that each service method's input
 * and output resolve to message types, and cross-links extensions. fromDescriptorStrings joins and
 * parses serialized bytes before calling buildFile. The second constructor wraps a single message
 * type in a file with its own pool.
 */
package com.android.tools.r8.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.nio.charset.StandardCharsets;

public final class ProtoFile extends ProtoElement {

    public final FileDefinition proto;
    /**
     * Holds only the public dependencies that were found among the given files, in the
     * definition's public-dependency order.
     */
    public final ProtoFile[] dependencies;
    public final ProtoMessageType[] messageTypes;
    public final ProtoEnumType[] enumTypes;
    public final ProtoService[] services;
    public final ProtoField[] extensions;
    public final SymbolPool pool;

    @Override
    public final ProtoMessage getDescriptorProto() {
        return proto;
    }

    public final int getSyntaxVersion() {
        // Any syntax other than "proto3" is treated as version 2.
        return "proto3".equals(proto.getSyntax()) ? 3 : 2;
    }

    public static final SymbolPool getPool(ProtoFile file) {
        return file.pool;
    }

    public ProtoFile(FileDefinition proto, ProtoFile[] dependencies, SymbolPool pool) throws DescriptorException {
        super(0);
        this.pool = pool;
        this.proto = proto;
        // Indexes the given files by name so dependency names from the definition can be matched
        // to them.
        Map map = new HashMap();
        for (ProtoFile other : dependencies) {
            map.put(other.getName(), other);
        }
        List list = new ArrayList();
        for (int i = 0; i < proto.getPublicDependencyCount(); i++) {
            int index = proto.getPublicDependency(i);
            // A public dependency is an index into the definition's dependency list; an
            // out-of-range index fails construction.
            if (index < 0 || index >= proto.getDependencyCount()) {
                throw new DescriptorException(this, "Invalid public dependency index.", 0);
            }
            ProtoFile protoFile = (ProtoFile) map.get(proto.getDependency(index));
            // Names not among the given files are skipped without error.
            if (protoFile != null) {
                list.add(protoFile);
            }
        }
        this.dependencies = new ProtoFile[list.size()];
        list.toArray(this.dependencies);
        // The package is registered before any message, enum, service or extension wrapper is
        // built.
        pool.addPackage(this, getPackage());
        ProtoMessageType[] messageArray;
        if (proto.getMessageTypeCount() > 0) {
            messageArray = new ProtoMessageType[proto.getMessageTypeCount()];
        } else {
            // Empty definitions use the shared arrays from EmptyArrays instead of new ones.
            messageArray = EmptyArrays.messageTypes();
        }
        this.messageTypes = messageArray;
        int k;
        for (k = 0; k < proto.getMessageTypeCount(); k++) {
            // Each wrapper receives this file and its position within the definition.
            messageTypes[k] = new ProtoMessageType(proto.getMessageType(k), this, k);
        }
        ProtoEnumType[] enumArray;
        if (proto.getEnumTypeCount() > 0) {
            enumArray = new ProtoEnumType[proto.getEnumTypeCount()];
        } else {
            enumArray = EmptyArrays.enumTypes();
        }
        this.enumTypes = enumArray;
        int index;
        for (index = 0; index < proto.getEnumTypeCount(); index++) {
            enumTypes[index] = new ProtoEnumType(proto.getEnumType(index), this, null, index);
        }
        ProtoService[] serviceArray;
        if (proto.getServiceCount() > 0) {
            serviceArray = new ProtoService[proto.getServiceCount()];
        } else {
            serviceArray = EmptyArrays.services();
        }
        this.services = serviceArray;
        for (int serviceIndex = 0; serviceIndex < proto.getServiceCount(); serviceIndex++) {
            services[serviceIndex] = new ProtoService(proto.getService(serviceIndex), this, serviceIndex);
        }
        ProtoField[] extensionArray;
        if (proto.getExtensionCount() > 0) {
            extensionArray = new ProtoField[proto.getExtensionCount()];
        } else {
            extensionArray = EmptyArrays.extensions();
        }
        this.extensions = extensionArray;
        int i = 0;
        for (i = 0; i < proto.getExtensionCount(); i++) {
            extensions[i] = new ProtoField(proto.getExtension(i), this, null, i, true, 0);
        }
    }

    /**
     * The strings are joined in order and encoded as ISO-8859-1 before parsing. Parse and validation
     * failures both surface as IllegalArgumentException.
     */
    public static final ProtoFile fromDescriptorStrings(String[] strings, ProtoFile[] dependencies) {
        byte[] byteArray;
        FileDefinition proto;
        // A single string is encoded directly without building a joined copy.
        if (strings.length == 1) {
            // ISO-8859-1 maps each char below 256 to exactly one byte, so every char stands for
            // one raw byte.
            byteArray = strings[0].getBytes(StandardCharsets.ISO_8859_1);
        } else {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            final String[] arr = strings;
            while (i < arr.length) {
                sb.append(arr[i]);
                i++;
            }
            String string = sb.toString();
            byteArray = string.getBytes(StandardCharsets.ISO_8859_1);
        }
        try {
            proto = (FileDefinition) FileDefinition.PARSER.parseFrom(byteArray);
        } catch (ProtoParseException e) {
            // A parse failure is rethrown unchecked, keeping the cause.
            throw new IllegalArgumentException("Failed to parse protocol buffer descriptor for generated code.", e);
        }
        try {
            return buildFile(proto, dependencies);
        } catch (DescriptorException e2) {
            // The name is taken from the parsed definition, so validation errors identify the
            // file.
            throw new IllegalArgumentException("Invalid embedded descriptor for \"" + proto.getFileName() + "\".", e2);
        }
    }

    @Override
    public final String getName() {
        return proto.getFileName();
    }

    @Override
    public final String getFullName() {
        return proto.getFileName();
    }

    public final String getPackage() {
        return proto.getPackageName();
    }

    public final boolean isProto3() {
        return getSyntaxVersion() == 3;
    }

    // Wraps a single message type in a file of its own.
    public ProtoFile(String packageName, ProtoMessageType message) throws DescriptorException {
        super(0);
        // A fresh pool with no dependencies holds only this file's package and the one message.
        this.pool = new SymbolPool(new ProtoFile[0]);
        // Example: message a.B produces the synthetic file name "a.B.placeholder.proto".
        this.proto = FileDefinition.newBuilder().setName(message.getFullName() + ".placeholder.proto").setPackage(packageName).addMessageType(message.toProto()).build();
        this.dependencies = new ProtoFile[0];
        this.messageTypes = new ProtoMessageType[]{message};
        this.enumTypes = EmptyArrays.enumTypes();
        this.services = EmptyArrays.services();
        this.extensions = EmptyArrays.extensions();
        this.pool.addPackage(this, packageName);
        this.pool.addSymbol(message);
    }

    public static final ProtoFile buildFile(FileDefinition proto, ProtoFile[] dependencies) throws DescriptorException {
        // The pool sees the given dependencies; linking below starts only after the constructor
        // has built every top-level wrapper.
        SymbolPool pool = new SymbolPool(dependencies);
        ProtoFile file = new ProtoFile(proto, dependencies, pool);
        for (ProtoMessageType messageType : file.messageTypes) {
            messageType.crossLink();
        }
        for (ProtoService service : file.services) {
            for (ProtoServiceMethod method : service.methods) {
                // Types are looked up relative to the method. Any result that is not a message
                // type, including null, fails with DescriptorException naming that method.
                ProtoElement input = method.file.pool.lookupSymbol(method.proto.getInputType(), method);
                if (!(input instanceof ProtoMessageType)) {
                    throw new DescriptorException(method, "\"" + method.proto.getInputType() + "\" is not a message type.");
                }
                ProtoElement output = method.file.pool.lookupSymbol(method.proto.getOutputType(), method);
                if (!(output instanceof ProtoMessageType)) {
                    throw new DescriptorException(method, "\"" + method.proto.getOutputType() + "\" is not a message type.");
                }
            }
        }
        ProtoField[] extensions = file.extensions;
        for (ProtoField extension : extensions) {
            // Extensions are linked last, after messages and services.
            ProtoField.crossLinkField(extension);
        }
        return file;
    }

    @Override
    public final ProtoFile getFile() {
        return this;
    }
}
