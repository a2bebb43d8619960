/*
 * Single-instance progress meter whose bindWidthHeight never calls either consumer.
 */
package net.minecraftforge.fml.loading.progress;

import java.util.function.IntConsumer;

public enum ProgressMeter {
    INSTANCE;

    public void bindWidthHeight(IntConsumer width, IntConsumer height) {}
}
