package com.renritia.htne;

import java.util.concurrent.CancellationException;

final class RxErrorMappers {

    // True for an ExpectedException; any other error is passed to the error handler.
    static final Mapper<Throwable, Boolean> IS_EXPECTED_ERROR = new Mapper<Throwable, Boolean>() {
        @Override
        public Boolean map(Throwable throwable) throws Exception {
            // ExpectedException and its subclasses count as expected.
            if (throwable instanceof ExpectedException) {
                return Boolean.TRUE;
            } else {
                // Reporting happens on every call, so mapping the same error twice reports it
                // twice.
                ErrorReporter.report(throwable);
                return Boolean.FALSE;
            }
        }
    };

    // Passes only true values.
    static final Condition<Boolean> TRUE_FILTER = new Condition<Boolean>() {
        @Override
        public boolean test(Boolean aBoolean) throws Exception {
            // Unboxing a null value throws NullPointerException.
            return aBoolean;
        }
    };

    // Maps any value to a result that failed with a CancellationException.
    static final Mapper<Object, AsyncResult> CANCELLED_MAPPER = new Mapper() {
        @Override
        public Object map(Object o) throws Exception {
            return toCancelled(o);
        }

        // The input is ignored. Each call wraps a new CancellationException.
        public AsyncResult toCancelled(Object notused) throws Exception {
            return AsyncResult.error(new CancellationException());
        }
    };

}
