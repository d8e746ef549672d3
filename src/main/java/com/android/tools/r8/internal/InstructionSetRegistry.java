/*
 * For a tracked instruction, finds the methods invoked on the value it produces and registers a
 * callback that stores that set into CallbackTargets. addCallbacks walks the value's users and
 * follows alias instructions transitively through one worklist. It gives up, registering nothing,
 * if any use is a phi, a debug use, a non-invoke, or a non-receiver argument, or if an invoke
 * lacks a single resolved target. Only a non-empty set leads to a registered callback, which meets
 * the precondition that assignSet asserts.
 */
package com.android.tools.r8.internal;

import java.util.Set;
import java.util.function.Consumer;

public class InstructionSetRegistry
{
    public final com.android.tools.r8.graph.AppContext graph;

    public InstructionSetRegistry(com.android.tools.r8.graph.AppContext graph) {
        this.graph = graph;
    }

    /**
     * Precondition, checked only by assertions: the set is non-null and non-empty. The reference
     * itself is stored in callbacks.
     */
    public static void assignSet(Set<com.android.tools.r8.graph.MethodRef> valueTypes, CallbackTargets callbacks)
    {
        assert valueTypes != null;
        assert !valueTypes.isEmpty();
        callbacks.valueTypes = valueTypes;
    }

    public final void addCallbacks(AnalyzedInstruction instruction, InstructionCallbacks.Builder consumer, com.android.tools.r8.graph.ProgramContext scope)
    {
        Set<com.android.tools.r8.graph.MethodRef> valueTypeSet = null;
        if (!(instruction instanceof TrackedInstruction)) {
            return;
        }
        IrValue instructionTypeHolder = instruction.asProducer().producedValue();
        Worklist worklist = new Worklist(2);

        // Collects the invoked targets only when every use, seen through aliases, is the receiver of an invoke.
        collectTargets:
        if (!instructionTypeHolder.hasPhiUsers() && !instructionTypeHolder.hasDebugUsers()) {
            // Starting users; each alias found later adds its own users to the same worklist.
            worklist.addAll((Iterable) instructionTypeHolder.uniqueUsers());
            valueTypeSet = SetSupport.newIdentitySet();

            while (worklist.hasNext()) {
                IrInstruction registryReference = (IrInstruction) worklist.next();
                if (registryReference instanceof AliasInstruction) {
                    IrValue superClass = registryReference.outValue();
                    // A phi or debug use of an alias could reach the value outside an invoke
                    // receiver, so the whole analysis is abandoned.
                    if (superClass.hasPhiUsers() || superClass.hasDebugUsers()) {
                        valueTypeSet = null;
                        break collectTargets;
                    }

                    worklist.addAll((Iterable) superClass.uniqueUsers());
                    continue;
                }

                // Any use that is neither an alias nor an invoke makes the target set unknowable.
                if (!registryReference.isInvoke()) {
                    valueTypeSet = null;
                    break collectTargets;
                }

                InvokeInstruction callSite = registryReference.asInvoke();
                // Index 0 is the receiver and is skipped. Passing the value, directly or through
                // an alias, as any other argument disqualifies it.
                for (int i = 1; i < callSite.arguments.size(); i++) {
                    if (callSite.getArgument(i).getAliasedValue() == instructionTypeHolder) {
                        valueTypeSet = null;
                        break collectTargets;
                    }
                }

                // Having ruled out every other argument, this use must be the receiver.
                assert callSite.getReceiver().getAliasedValue() == instructionTypeHolder;

                // If the call does not resolve to one target, the set would be incomplete, so the
                // analysis stops.
                com.android.tools.r8.graph.ResolvedMember methodResult = com.android.tools.r8.graph.ResolutionResults.singleTarget(callSite.lookupSingleTarget(this.graph, scope));
                if (methodResult == null) {
                    valueTypeSet = null;
                    break collectTargets;
                }

                valueTypeSet.add((com.android.tools.r8.graph.MethodRef) methodResult.getReference());
            }
        }

        // Null marks an abandoned analysis. Empty is possible when the value has no users, and it
        // is excluded because assignSet asserts non-empty.
        if (valueTypeSet != null && !valueTypeSet.isEmpty())
        {
            // Copied into an effectively final local so the lambda can capture it.
            Set<com.android.tools.r8.graph.MethodRef> callbackValueTypes = valueTypeSet;
            consumer.add(instruction, (Consumer<CallbackTargets>) (callbacks) -> {
                assignSet(callbackValueTypes, callbacks);
            });
        }
    }
}
