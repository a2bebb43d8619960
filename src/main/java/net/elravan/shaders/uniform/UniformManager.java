/*
 * Factory and registry for shader uniforms: each create method builds one uniform, records it, and
 * returns it, so setProgram and reset can later reach every uniform made here, in creation order.
 * Uniforms built directly with their constructors are not tracked and get neither call.
 */
package net.elravan.shaders.uniform;

import java.util.ArrayList;
import java.util.List;

public class UniformManager {
	/**
	 * Grows only; nothing removes entries, and creating the same name twice yields two separate
	 * uniforms that both receive every broadcast.
	 */
	private final List<ShaderUniformBase> uniforms = new ArrayList<>();

	/**
	 * Passes the same program index to each uniform in turn; the size is re-read each pass, so a
	 * uniform added during the loop is visited too.
	 */
	public void setProgram(int pr) {
		for (int i = 0; i < this.uniforms.size(); ++i) {
			ShaderUniformBase shaderuniformbase = this.uniforms.get(i);
			shaderuniformbase.setProgram(pr);
		}
	}

	public void reset() {
		for (int i = 0; i < this.uniforms.size(); ++i) {
			ShaderUniformBase shaderuniformbase = this.uniforms.get(i);
			shaderuniformbase.reset();
		}
	}

	public ShaderUniform1i createUniform1i(String name) {
		ShaderUniform1i shaderuniform1i = new ShaderUniform1i(name);
		this.uniforms.add(shaderuniform1i);
		return shaderuniform1i;
	}

	public ShaderUniform2i createUniform2i(String name) {
		ShaderUniform2i shaderuniform2i = new ShaderUniform2i(name);
		this.uniforms.add(shaderuniform2i);
		return shaderuniform2i;
	}

	public ShaderUniform4i createUniform4i(String name) {
		ShaderUniform4i shaderuniform4i = new ShaderUniform4i(name);
		this.uniforms.add(shaderuniform4i);
		return shaderuniform4i;
	}

	public ShaderUniform1f createUniform1f(String name) {
		ShaderUniform1f shaderuniform1f = new ShaderUniform1f(name);
		this.uniforms.add(shaderuniform1f);
		return shaderuniform1f;
	}

	public ShaderUniform3f createUniform3f(String name) {
		ShaderUniform3f shaderuniform3f = new ShaderUniform3f(name);
		this.uniforms.add(shaderuniform3f);
		return shaderuniform3f;
	}

	public ShaderUniform4f createUniform4f(String name) {
		ShaderUniform4f shaderuniform4f = new ShaderUniform4f(name);
		this.uniforms.add(shaderuniform4f);
		return shaderuniform4f;
	}

	public ShaderUniformMatrix4 createUniformMatrix4(String name) {
		ShaderUniformMatrix4 shaderuniformmatrix4 = new ShaderUniformMatrix4(name);
		this.uniforms.add(shaderuniformmatrix4);
		return shaderuniformmatrix4;
	}
}
