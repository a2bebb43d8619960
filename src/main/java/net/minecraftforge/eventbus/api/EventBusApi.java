/*
 * Empty class that declares no fields or methods.
 */
package net.minecraftforge.eventbus.api;

public class EventBusApi
{
}
