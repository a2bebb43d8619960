/* Stand-in for the game (Minecraft 1.16.5): the camera's point of view. */
package net.minecraft.client.settings;

public enum PointOfView {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT
}
