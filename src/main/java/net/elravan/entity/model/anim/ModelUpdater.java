package net.elravan.entity.model.anim;

/**
 * Animates the parts of a custom model.
 */
public class ModelUpdater
{
}
