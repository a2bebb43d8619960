package net.elravan.entity.model;

/**
 * A renderer that draws with a custom entity or tile-entity model.
 */
public interface EntityRendererAdapter
{
}
