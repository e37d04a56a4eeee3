/*
 * Mutable attachment item whose public fields back the ComposeAttachment getters and two range
 * getters. Every field is nullable and starts null, except enabled, which starts true, so
 * isEnabled returns true until a caller changes it.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class DetailedItem implements ComposeAttachment {
    @Nullable
    public String description;
    @Nullable
    public Boolean enabled = true;
    @Nullable
    public Double maxValue;
    @Nullable
    public Double minValue;
    @Nullable
    public Integer priority;
    @Nullable
    public String title;

    @Override
    @Nullable
    public Integer getPriority() {
        return this.priority;
    }

    @Override
    @Nullable
    public Boolean isEnabled() {
        return this.enabled;
    }

    @Nullable
    public final Double getMinValue() {
        return this.minValue;
    }

    @Nullable
    public final Double getMaxValue() {
        return this.maxValue;
    }

    @Override
    @Nullable
    public String getDescription() {
        return this.description;
    }

    @Override
    @Nullable
    public String getTitle() {
        return this.title;
    }
}
