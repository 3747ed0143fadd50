/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Runs scheduled functions. start() runs every function scheduled so far on the calling thread,
 * each on its own strand in slot 0 of its arguments, and records its result or panic in its
 * future.
 */
public class Scheduler {
    private final Deque<Object[]> runQueue = new ArrayDeque<>();
    private final ListenerRegistry listenerRegistry = new ListenerRegistry();

    /**
     * The argument is ignored, whereas the runtime sizes a worker pool; here every task runs on
     * the thread that calls start().
     */
    public Scheduler(boolean immortal) {
    }

    public Scheduler(int numThreads, boolean immortal) {
    }

    public ListenerRegistry getListenerRegistry() {
        return listenerRegistry;
    }

    public FutureValue scheduleFunction(Object[] params, FPValue function, Strand parent, Type returnType,
                                        String strandName, StrandMetadata metadata) {
        Strand strand = new Strand(strandName, metadata, this, parent, null);
        FutureValue future = new FutureValue(strand);
        runQueue.add(new Object[] {params, function, future});
        return future;
    }

    public void start() {
        Object[] task;
        while ((task = runQueue.poll()) != null) {
            Object[] params = (Object[]) task[0];
            FutureValue future = (FutureValue) task[2];
            params[0] = future.strand;
            try {
                future.result = ((FPValue) task[1]).call(params);
            } catch (Throwable panic) {
                future.panic = panic;
            }
        }
    }

    /**
     * The listeners a program declared at module level, stopped gracefully when it ends.
     */
    public static class ListenerRegistry {
        private final List<BObject> listeners = new ArrayList<>();

        public synchronized void registerListener(BObject listener) {
            listeners.add(listener);
        }

        public synchronized void stopListeners(Strand strand) {
            for (BObject listener : listeners) {
                listener.call(strand, "gracefulStop");
            }
            listeners.clear();
        }
    }
}
