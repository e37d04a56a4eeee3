/*
 * Holds a set of run conditions: a required network type, four boolean device-state requirements,
 * and a set of content URI triggers with two delay values. Instances normally come from the nested
 * Builder, whose build step goes through the main constructor. That constructor drops device idle
 * below API 23 and takes the trigger set and delays only on API 24 and later. The copy
 * constructor, the no-argument constructor and the plain setters change fields without those API
 * checks. Equality and hashing cover all eight fields, so two instances match only when every one
 * of them agrees.
 */
package unnamed;

import android.os.Build;
import androidx.work.NetworkType;

public final class Constraints {
    /**
     * Shared default made from an untouched builder: no network needed, every flag false, both
     * delays -1 and an empty trigger set.
     */
    public static final Constraints NONE = new Builder().build();
    /**
     * Starts as an empty set, not null; hasContentUriTriggers, equals and hashCode all call
     * methods on it, so it must stay non-null.
     */
    public UriRecordSet contentUriTriggers = new UriRecordSet();
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    /**
     * -1 marks a delay that was never set, and it is also what remains below API 24, where the
     * constructor skips the builder's delays.
     */
    public long triggerContentMaxDelay = -1;
    public long triggerContentUpdateDelay = -1;

    public Constraints(Builder builder) {
        this.requiresBatteryNotLow = builder.requiresBatteryNotLow;
        this.requiresCharging = builder.requiresCharging;
        this.requiredNetworkType = builder.requiredNetworkType;
        // Below API 23, device idle is never required, whatever the builder says.
        this.requiresDeviceIdle = Build.VERSION.SDK_INT >= 23 && builder.requiresDeviceIdle;
        this.requiresStorageNotLow = builder.requiresStorageNotLow;
        // Example: on API 23 a builder holding an update delay of 500 still yields
        // triggerContentUpdateDelay -1 and the default empty trigger set.
        if (Build.VERSION.SDK_INT >= 24) {
            // The builder's set object itself is stored, so later changes made to it through the
            // builder are seen by this instance too.
            this.contentUriTriggers = builder.contentUriTriggers;
            this.triggerContentUpdateDelay = builder.triggerContentUpdateDelay;
            this.triggerContentMaxDelay = builder.triggerContentMaxDelay;
        }
    }

    /**
     * Copies the four flags, the network type and the trigger set reference with no API check, so
     * values already on the source carry over as they are.
     */
    public Constraints(Constraints sourceConstraints) {
        this.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        this.requiresCharging = sourceConstraints.requiresCharging;
        this.requiredNetworkType = sourceConstraints.requiredNetworkType;
        this.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        this.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        this.contentUriTriggers = sourceConstraints.contentUriTriggers;
    }

    /**
     * Every field keeps its initializer until a setter changes it.
     */
    public Constraints() {
    }

    public UriRecordSet getContentUriTriggers() {
        return this.contentUriTriggers;
    }

    public NetworkType getRequiredNetworkType() {
        return this.requiredNetworkType;
    }

    public long getTriggerContentMaxDelay() {
        return this.triggerContentMaxDelay;
    }

    public long getTriggerContentUpdateDelay() {
        return this.triggerContentUpdateDelay;
    }

    /**
     * True for one or more trigger records; throws NullPointerException if null was passed to
     * setContentUriTriggers.
     */
    public boolean hasContentUriTriggers() {
        return this.contentUriTriggers.size() > 0;
    }

    public boolean isRequiresBatteryNotLow() {
        return this.requiresBatteryNotLow;
    }

    public boolean isRequiresCharging() {
        return this.requiresCharging;
    }

    public boolean isRequiresDeviceIdle() {
        return this.requiresDeviceIdle;
    }

    public boolean isRequiresStorageNotLow() {
        return this.requiresStorageNotLow;
    }

    public void setContentUriTriggers(UriRecordSet contentUriTriggers) {
        this.contentUriTriggers = contentUriTriggers;
    }

    public void setRequiredNetworkType(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    public void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    /**
     * Stores the value as given on any API level; only the builder path applies the API 23 check.
     */
    public void setRequiresDeviceIdle(boolean requiresDeviceIdle) {
        this.requiresDeviceIdle = requiresDeviceIdle;
    }

    public void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
        this.requiresStorageNotLow = requiresStorageNotLow;
    }

    public void setTriggerContentMaxDelay(long triggerContentMaxDelay) {
        this.triggerContentMaxDelay = triggerContentMaxDelay;
    }

    public void setTriggerContentUpdateDelay(long triggerContentUpdateDelay) {
        this.triggerContentUpdateDelay = triggerContentUpdateDelay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so only another Constraints object can be
        // equal.
        if (o == null || Constraints.class != o.getClass()) {
            return false;
        }
        Constraints that = (Constraints) o;
        if (this.requiresBatteryNotLow != that.requiresBatteryNotLow) {
            return false;
        }
        if (this.requiresCharging != that.requiresCharging) {
            return false;
        }
        if (this.requiresDeviceIdle != that.requiresDeviceIdle) {
            return false;
        }
        if (this.requiresStorageNotLow != that.requiresStorageNotLow) {
            return false;
        }
        if (this.triggerContentUpdateDelay != that.triggerContentUpdateDelay) {
            return false;
        }
        if (this.triggerContentMaxDelay != that.triggerContentMaxDelay) {
            return false;
        }
        // Enum values are compared by identity.
        if (this.requiredNetworkType != that.requiredNetworkType) {
            return false;
        }
        return this.contentUriTriggers.equals(that.contentUriTriggers);
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 hash over the fields in a fixed order; each boolean adds 1 or 0, and each
        // long is folded by XOR of its high and low 32 bits. Example: a delay of -1 is
        // 0xFFFFFFFFFFFFFFFF, its unsigned shift by 32 is 0x00000000FFFFFFFF, the XOR is
        // 0xFFFFFFFF00000000, and the int cast keeps the low half, 0, so an unset delay adds
        // nothing.
        int result = (((((((((((this.requiredNetworkType.hashCode() * 31) + (this.requiresBatteryNotLow ? 1 : 0)) * 31) + (this.requiresCharging ? 1 : 0)) * 31) + (this.requiresDeviceIdle ? 1 : 0)) * 31) + (this.requiresStorageNotLow ? 1 : 0)) * 31) + ((int) (this.triggerContentUpdateDelay ^ (this.triggerContentUpdateDelay >>> 32)))) * 31) + ((int) (this.triggerContentMaxDelay ^ (this.triggerContentMaxDelay >>> 32)));
        return (result * 31) + this.contentUriTriggers.hashCode();
    }

    /**
     * Only the network type has a setter here; the other fields are public and can be assigned
     * directly before build.
     */
    public static final class Builder {
        public UriRecordSet contentUriTriggers = new UriRecordSet();
        public boolean requiresBatteryNotLow = false;
        public boolean requiresCharging = false;
        public boolean requiresDeviceIdle = false;
        public boolean requiresStorageNotLow = false;
        public long triggerContentUpdateDelay = -1;
        public long triggerContentMaxDelay = -1;
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType requiredNetworkType) {
            this.requiredNetworkType = requiredNetworkType;
            return this;
        }

        /**
         * Each call makes a new Constraints, so the API level checks of the main constructor apply
         * to every built instance.
         */
        public Constraints build() {
            return new Constraints(this);
        }
    }
}
