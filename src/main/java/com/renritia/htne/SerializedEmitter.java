package com.renritia.htne;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerializedEmitter {

    /**
     * Emits the value to the sink only if no other signal is in progress
     * (the wip counter goes from 0 to 1); otherwise the value is dropped.
     * A terminal signal that arrived meanwhile is delivered afterwards.
     */
    public static <T> void emitSerialized(EventSink<? super T> sink, T value, AtomicInteger wip, ErrorHolder error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            sink.onNext(value);
            // A nonzero count means an error or completion arrived during onNext and was left for
            // this thread to deliver.
            if (wip.decrementAndGet() != 0) {
                Throwable terminator = error.terminate();
                if (terminator != null) {
                    sink.onError(terminator);
                } else {
                    sink.onComplete();
                }
            }
        }
    }

    /**
     * The error is stored first. Only a caller that moves wip off zero delivers it; otherwise the
     * running emitter delivers it when it decrements.
     */
    public static void errorSerialized(EventSink<?> sink, Throwable ex, AtomicInteger wip, ErrorHolder error) {
        if(error.addError(ex)) {
            if (wip.getAndIncrement() == 0) {
                sink.onError(error.terminate());
            }
        }
        else {
            // Already terminated: hand the error to the global handler.
            ErrorReporter.report(ex);
        }
    }

    /**
     * Delivered only if no signal is in progress. A stored error takes precedence over onComplete.
     */
    public static void completeSerialized(EventSink<?> sink, AtomicInteger wip, ErrorHolder error) {
        if (wip.getAndIncrement() == 0) {
            Throwable terminator = error.terminate();
            if (terminator != null) {
                sink.onError(terminator);
            } else {
                sink.onComplete();
            }
        }
    }
}
