/*
 * Holds one instance of each of fourteen widget implementations and hands them out through getters
 * typed as the common Widget. The single registry is created when the class loads, and its
 * constructor builds the widgets in field declaration order. Each getter returns the same object
 * on every call, so any state inside a widget is shared by all callers.
 */
package app.render.shader;

import app.render.shader.impl.ChunkAnimatorModule;
import app.render.shader.impl.TextField;
import app.render.shader.impl.Category;
import app.render.shader.impl.Vertex;
import app.render.shader.impl.CasinoBot;
import app.render.shader.impl.Base;
import app.render.shader.impl.GenericWidget;
import app.render.shader.impl.EventKeyPress;
import app.render.shader.impl.AutoSlabJump;
import app.render.shader.impl.EventHide;
import app.render.shader.impl.ArmorHud;

public class ShaderRegistry {
   /**
    * The static field below is assigned during class initialization, before any static method can
    * run, so this never returns null.
    */
   public static ShaderRegistry getInstance() {
      return instance;
   }

   private static ShaderRegistry instance = new ShaderRegistry();

   /**
    * Every field below is built whenever a ShaderRegistry is constructed.
    */
   private app.render.blur.Widget widget = new app.render.shader.impl.DefaultWidget();
   public app.render.blur.Widget getWidget() {
      return widget;
   }

   /**
    * Named settings, yet it holds an EventHide.
    */
   private app.render.blur.Widget settings = new EventHide();
   public app.render.blur.Widget getSettings() {
      return settings;
   }

   private app.render.blur.Widget autoSlabJump = new AutoSlabJump();
   public app.render.blur.Widget getAutoSlabJump() {
      return autoSlabJump;
   }

   private app.render.blur.Widget eventKeyPress = new EventKeyPress();
   public app.render.blur.Widget getEventKeyPress() {
      return eventKeyPress;
   }

   private app.render.blur.Widget vertex = new Vertex();
   public app.render.blur.Widget getVertex() {
      return vertex;
   }

   private app.render.blur.Widget base = new Base();
   public app.render.blur.Widget getBase() {
      return base;
   }

   /**
    * Named shaderRegistry, yet it holds a ShaderWidget, not a registry.
    */
   private app.render.blur.Widget shaderRegistry = new app.render.shader.impl.ShaderWidget();
   public app.render.blur.Widget getShaderRegistry() {
      return shaderRegistry;
   }

   private app.render.blur.Widget genericWidget = new GenericWidget();
   public app.render.blur.Widget getGenericWidget() {
      return genericWidget;
   }

   private app.render.blur.Widget textField = new TextField();
   public app.render.blur.Widget getTextField() {
      return textField;
   }

   private app.render.blur.Widget armorHud = new ArmorHud();
   public app.render.blur.Widget getArmorHud() {
      return armorHud;
   }

   private app.render.blur.Widget chunkAnimatorModule = new ChunkAnimatorModule();
   public app.render.blur.Widget getChunkAnimatorModule() {
      return chunkAnimatorModule;
   }

   /**
    * This holds an InfoWidget.
    */
   private app.render.blur.Widget moduleInfo = new app.render.shader.impl.InfoWidget();
   public app.render.blur.Widget getModuleInfo() {
      return moduleInfo;
   }

   private app.render.blur.Widget casinoBot = new CasinoBot();
   public app.render.blur.Widget getCasinoBot() {
      return casinoBot;
   }

   /**
    * Category is the last widget constructed.
    */
   private app.render.blur.Widget category = new Category();
   public app.render.blur.Widget getCategory() {
      return category;
   }
}
