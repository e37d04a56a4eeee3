/*
 * A one-time work request built through its nested builder a. The builder fixes the input merger
 * to OverwritingInputMerger, and b checks two setting combinations on API 23 and up before
 * constructing the request from the builder's fields.
 */
package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

public final class OneTimeWorkRequest extends WorkRequest{

    public OneTimeWorkRequest(OneTimeWorkRequest.a builder) {
        super(builder.b, builder.c, builder.d);
    }

    public static OneTimeWorkRequest a(Class<? extends ListenableWorker> workerClass) {
        return (OneTimeWorkRequest)(new OneTimeWorkRequest.a(workerClass)).a();
    }

    public static final class a extends WorkRequest.a<OneTimeWorkRequest.a, OneTimeWorkRequest> {
        public a(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
            // Stores the merger by class name, so every request from this builder starts with
            // OverwritingInputMerger.
            c.d = OverwritingInputMerger.class.getName();
        }

        @Override
        public OneTimeWorkRequest b() {
            // Only on API 23 and up: the request is rejected when a is set and c.j.h() returns
            // true, and the next check does the same for c.q.
            if (a && Build.VERSION.SDK_INT >= 23 && c.j.h()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            } else {
                if (c.q && Build.VERSION.SDK_INT >= 23 && c.j.h()) {
                    throw new IllegalArgumentException("Cannot run in foreground with an idle mode constraint");
                } else {
                    return new OneTimeWorkRequest(this);
                }
            }
        }

        @Override
        public OneTimeWorkRequest.a c() {
            return this;
        }
    }
}
