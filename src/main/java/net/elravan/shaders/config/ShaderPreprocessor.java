/*
 * Prepends define lines for shader options and default macros to a shader source, then evaluates
 * its preprocessor conditions so only active lines remain. preprocessStream reads the stream as
 * ASCII and calls buildHeader. Only when that yields a header does it prepend it and run
 * processMacros. With dumping on, the text before macro processing is written with a .pre suffix
 * and the final text under the path. buildHeader adds, for each define-style line, the source line
 * of every option or macro whose name occurs in it.
 */
package net.elravan.shaders.config;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.elravan.Config;
import net.elravan.shaders.ShaderSettings;

public class ShaderPreprocessor {

	public static InputStream preprocessStream(InputStream in, String path, boolean useShaderOptions) throws IOException {
		String src = Config.readStream(in, "ASCII");
		String header = buildHeader(src, useShaderOptions);

		if (!header.isEmpty()) {
			src = header + src;

			if (ShaderSettings.dumpEnabled) {
				// Colons become slashes in the dump path, so a:b.fsh is written as a/b.fsh.pre.
				String dumpPath = path.replace(':', '/') + ".pre";
				ShaderSettings.writeFile(dumpPath, src);
			}

			src = processMacros(src);
		}

		if (ShaderSettings.dumpEnabled) {
			String dumpPath = path.replace(':', '/');
			ShaderSettings.writeFile(dumpPath, src);
		}

		byte[] dataAscii = src.getBytes("ASCII");
		return new ByteArrayInputStream(dataAscii);
	}

	public static String processMacros(String strIn) throws IOException {
		StringReader stringreader = new StringReader(strIn);
		BufferedReader bufferedreader = new BufferedReader(stringreader);
		MacroState macrostate = new MacroState();
		StringBuilder stringbuilder = new StringBuilder();

		while (true) {
			String line = bufferedreader.readLine();

			if (line == null) {
				return stringbuilder.toString();
			}

			// A line for which processLine returns false is dropped; define lines are also left
			// out of the output even when processLine accepts them.
			if (macrostate.processLine(line)) {
				boolean defineLine = MacroState.isDefineLine(line);

				if (!defineLine) {
					stringbuilder.append(line);
					stringbuilder.append("\n");
				}
			}
		}
	}

	private static String buildHeader(String str, boolean useShaderOptions) throws IOException {
		StringBuilder stringbuilder = new StringBuilder();
		List<ShaderPackOption> listOptionsDefine = null;
		List<ShaderMacro> listMacros = null;
		StringReader stringreader = new StringReader(str);
		BufferedReader bufferedreader = new BufferedReader(stringreader);

		while (true) {
			String line = bufferedreader.readLine();

			if (line == null) {
				return stringbuilder.toString();
			}

			boolean defineLine = MacroState.isDefineLine(line);

			if (defineLine) {
				// The default header is added once, at the first define-style line, so a source
				// with no such line gets an empty header and passes through unprocessed.
				if (stringbuilder.length() == 0) {
					stringbuilder.append(ShaderDefaults.getHeader());
				}

				if (useShaderOptions) {
					if (listOptionsDefine == null) {
						listOptionsDefine = getDefineOptions();
					}

					Iterator<ShaderPackOption> iterator = listOptionsDefine.iterator();

					while (iterator.hasNext()) {
						ShaderPackOption shaderoption = iterator.next();

						if (line.contains(shaderoption.getName())) {
							stringbuilder.append(shaderoption.getSourceLine());
							stringbuilder.append("\n");
							// Removing a matched entry means each option's line is emitted at most
							// once, even when several define lines mention its name; matching is
							// by substring, so a name contained in a longer name also matches.
							iterator.remove();
						}
					}
				}

				if (listMacros == null) {
					listMacros = new ArrayList<>(Arrays.asList(ShaderDefaults.getMacros()));
				}

				Iterator<ShaderMacro> iterator1 = listMacros.iterator();

				while (iterator1.hasNext()) {
					ShaderMacro shadermacro = iterator1.next();

					if (line.contains(shadermacro.getName())) {
						stringbuilder.append(shadermacro.getSourceLine());
						stringbuilder.append("\n");
						iterator1.remove();
					}
				}
			}
		}
	}

	private static List<ShaderPackOption> getDefineOptions() {
		List<ShaderPackOption> listOptions = new ArrayList<>();
		ShaderPackOption[] ops = ShaderSettings.getAllOptions();

		for (int i = 0; i < ops.length; ++i) {
			ShaderPackOption op = ops[i];
			String sourceLine = op.getSourceLine();

			// Only options whose source line starts with # can be placed into the header.
			if (sourceLine != null && sourceLine.startsWith("#")) {
				listOptions.add(op);
			}
		}

		return listOptions;
	}
}
