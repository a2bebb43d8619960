/*
 * Bundles a part name, an attach flag, a model renderer and a model updater into one holder. All
 * four values are set in the constructor, and the class has no setters.
 */
package net.elravan.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.elravan.entity.model.anim.ModelUpdater;

public class ModelPartHolder {
    private String partName;
    private boolean attached;
    private ModelRenderer modelRenderer;
    /**
     * The updater is stored exactly as passed; the holder never calls it itself.
     */
    private ModelUpdater modelUpdater;

    public ModelPartHolder(String modelPart, boolean attach, ModelRenderer modelRenderer, ModelUpdater modelUpdater) {
        this.partName = modelPart;
        this.attached = attach;
        this.modelRenderer = modelRenderer;
        this.modelUpdater = modelUpdater;
    }

    public ModelRenderer getModelRenderer() {
        return this.modelRenderer;
    }

    public String getPartName() {
        return this.partName;
    }

    public boolean isAttached() {
        return this.attached;
    }

    public ModelUpdater getModelUpdater() {
        return this.modelUpdater;
    }
}
