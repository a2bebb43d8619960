/*
 * Caches the location of each listed uniform for one linked GL shader program, looked up once by
 * GLSL name in the constructor so later uploads pass stored integers instead of repeating string
 * lookups. Each field holds what glGetUniformLocationARB returned, which is -1 when the program
 * has no active uniform of that name. GL drops any upload sent to location -1 without an error.
 * The fields are public, so other code reads them directly when setting values.
 */
package net.elravan.shaders;

import org.lwjgl.opengl.ARBShaderObjects;

public class ShaderUniforms
{
	/**
	 * The program these locations were queried from; a location only means something for this
	 * program, and glUniform calls apply to whichever program is in use, so this one must be bound
	 * when uploading.
	 */
	public int programId;
	/**
	 * Texture uniforms
	 */
	public int textureUniform;

	public int lightmapUniform;

	public int normalsUniform;

	public int specularUniform;

	public int shadowUniform;

	public int watershadowUniform;

	public int shadowTex0Uniform;

	public int shadowTex1Uniform;

	public int depthTex0Uniform;

	public int depthTex1Uniform;

	public int shadowColorUniform;

	public int shadowColor0Uniform;

	public int shadowColor1Uniform;

	public int noiseTexUniform;

	public int gColorUniform;

	public int gDepthUniform;

	public int gNormalUniform;

	public int compositeUniform;

	public int gAux1Uniform;

	public int gAux2Uniform;

	public int gAux3Uniform;

	public int gAux4Uniform;

	public int colorTex0Uniform;

	public int colorTex1Uniform;

	public int colorTex2Uniform;

	public int colorTex3Uniform;

	public int colorTex4Uniform;

	public int colorTex5Uniform;

	public int colorTex6Uniform;

	public int colorTex7Uniform;

	public int gDepthTexUniform;

	public int depthTex2Uniform;

	public int texUniform;
	/**
	 * Other uniforms
	 */
	public int heldItemIdUniform;

	public int heldBlockLightValueUniform;

	public int fogModeUniform;

	public int fogColorUniform;

	public int skyColorUniform;

	public int worldTimeUniform;

	public int moonPhaseUniform;

	public int frameTimeCounterUniform;

	public int sunAngleUniform;

	public int shadowAngleUniform;

	public int rainStrengthUniform;

	public int aspectRatioUniform;

	public int viewWidthUniform;

	public int viewHeightUniform;

	public int nearUniform;

	public int farUniform;

	public int sunPositionUniform;

	public int moonPositionUniform;

	public int upPositionUniform;

	public int previousCameraPositionUniform;

	public int cameraPositionUniform;

	public int gbufferModelViewUniform;

	public int gbufferModelViewInverseUniform;

	public int gbufferPreviousProjectionUniform;

	public int gbufferProjectionUniform;

	public int gbufferProjectionInverseUniform;

	public int gbufferPreviousModelViewUniform;

	public int shadowProjectionUniform;

	public int shadowProjectionInverseUniform;

	public int shadowModelViewUniform;

	public int shadowModelViewInverseUniform;

	public int wetnessUniform;

	public int eyeAltitudeUniform;

	public int eyeBrightnessUniform;

	public int eyeBrightnessSmoothUniform;

	public int terrainTextureSizeUniform;

	public int terrainIconSizeUniform;

	public int isEyeInWaterUniform;

	public int hideGUIUniform;

	public int centerDepthSmoothUniform;

	public int atlasSizeUniform;

	/**
	 * Must run on a thread with a current GL context and after programID has linked; for an
	 * unlinked program GL raises GL_INVALID_OPERATION and the lookups return -1. Each line below
	 * is a separate driver call, so building one instance per program keeps those calls out of the
	 * render loop.
	 */
	public ShaderUniforms(int programID)
	{
		this.programId = programID;
		// Names are GLSL identifiers and must match the shader source exactly, including case; a
		// mismatch gives -1 rather than an error.
		textureUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "texture");
		lightmapUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "lightmap");
		normalsUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "normals");
		specularUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "specular");
		// shadow and shadowtex0 are resolved independently; a program declaring only one of them
		// gets a real location for it and -1 for the other.
		shadowUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadow");
		watershadowUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "watershadow");
		shadowTex0Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowtex0");
		shadowTex1Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowtex1");
		depthTex0Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "depthtex0");
		depthTex1Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "depthtex1");
		shadowColorUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowcolor");
		shadowColor0Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowcolor0");
		shadowColor1Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowcolor1");
		noiseTexUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "noisetex");
		gColorUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gcolor");
		gDepthUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gdepth");
		gNormalUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gnormal");
		compositeUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "composite");
		gAux1Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gaux1");
		gAux2Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gaux2");
		gAux3Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gaux3");
		gAux4Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gaux4");
		// The eight colortexN names are queried one by one, and each name the program does not
		// declare keeps -1.
		colorTex0Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex0");
		colorTex1Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex1");
		colorTex2Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex2");
		colorTex3Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex3");
		colorTex4Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex4");
		colorTex5Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex5");
		colorTex6Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex6");
		colorTex7Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "colortex7");
		gDepthTexUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gdepthtex");
		depthTex2Uniform = ARBShaderObjects.glGetUniformLocationARB(programID, "depthtex2");
		// tex is a different identifier from texture, so both fields can hold valid, different
		// locations in one program.
		texUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "tex");
		// Lookup does not depend on the uniform's GLSL type, so the scalars, vectors and matrices
		// from here on use the same call as the names above.
		heldItemIdUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "heldItemId");
		heldBlockLightValueUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "heldBlockLightValue");
		fogModeUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "fogMode");
		fogColorUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "fogColor");
		skyColorUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "skyColor");
		worldTimeUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "worldTime");
		moonPhaseUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "moonPhase");
		frameTimeCounterUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "frameTimeCounter");
		sunAngleUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "sunAngle");
		shadowAngleUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowAngle");
		rainStrengthUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "rainStrength");
		aspectRatioUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "aspectRatio");
		viewWidthUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "viewWidth");
		viewHeightUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "viewHeight");
		nearUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "near");
		farUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "far");
		sunPositionUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "sunPosition");
		moonPositionUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "moonPosition");
		upPositionUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "upPosition");
		// A lookup only finds uniforms the GLSL compiler kept active, so a name that is declared
		// but never read by the shader may still give -1.
		previousCameraPositionUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "previousCameraPosition");
		cameraPositionUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "cameraPosition");
		gbufferModelViewUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gbufferModelView");
		gbufferModelViewInverseUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gbufferModelViewInverse");
		gbufferPreviousProjectionUniform = ARBShaderObjects.glGetUniformLocationARB(programID,
				"gbufferPreviousProjection");
		gbufferProjectionUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "gbufferProjection");
		gbufferProjectionInverseUniform = ARBShaderObjects.glGetUniformLocationARB(programID,
				"gbufferProjectionInverse");
		gbufferPreviousModelViewUniform = ARBShaderObjects.glGetUniformLocationARB(programID,
				"gbufferPreviousModelView");
		// An inverse and its forward matrix are separate uniforms, so a shader reading only one of
		// them gets -1 for the other.
		shadowProjectionUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowProjection");
		shadowProjectionInverseUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowProjectionInverse");
		shadowModelViewUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowModelView");
		shadowModelViewInverseUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "shadowModelViewInverse");
		wetnessUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "wetness");
		eyeAltitudeUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "eyeAltitude");
		eyeBrightnessUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "eyeBrightness");
		eyeBrightnessSmoothUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "eyeBrightnessSmooth");
		terrainTextureSizeUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "terrainTextureSize");
		terrainIconSizeUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "terrainIconSize");
		isEyeInWaterUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "isEyeInWater");
		hideGUIUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "hideGUI");
		centerDepthSmoothUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "centerDepthSmooth");
		// Any field added above needs its own lookup line here; otherwise it keeps Java's default
		// 0, which is a valid location and would send uploads to whichever uniform occupies 0.
		atlasSizeUniform = ARBShaderObjects.glGetUniformLocationARB(programID, "atlasSize");
	}
}
