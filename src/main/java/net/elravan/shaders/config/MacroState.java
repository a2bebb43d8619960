package net.elravan.shaders.config;

import java.text.ParseException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.elravan.Config;
import net.elravan.expr.ExpressionParser;
import net.elravan.expr.FunctionType;

/**
 * Follows the preprocessor directives line by line: the macros defined so far and the nested
 * #if/#ifdef/#ifndef/#elif/#else/#endif blocks, to tell whether a line is in an active block.
 */
public class MacroState {
    /**
     * Leading blanks and blanks after '#' are allowed, so "  #  define X 1" matches; group 2 is
     * the rest of the line.
     */
    private static final Pattern PATTERN_DIRECTIVE = Pattern.compile("\\s*#\\s*(\\w+)\\s*(.*)");
    /**
     * Matches both "defined(X)" and "defined X"; group 1 or group 2 holds the name.
     */
    private static final Pattern PATTERN_DEFINED = Pattern.compile("defined\\s*(?:\\(\\s*(\\w+)\\s*\\)|(\\w+))");
    private static final List<String> DIRECTIVES = List.of("define", "undef", "ifdef", "ifndef", "if", "elif", "else", "endif");
    /**
     * A later #define of the same name replaces the earlier value.
     */
    private final Map<String, String> macros = new HashMap<>();
    private boolean active = true;
    // For each open block: whether the enclosing block is active, and whether a branch was taken.
    private final Deque<Boolean> outerActive = new ArrayDeque<>();
    private final Deque<Boolean> branchTaken = new ArrayDeque<>();

    /**
     * Applies a directive line and tells whether the line lies in an active block.
     */
    public boolean processLine(String line) {
        Matcher matcher = PATTERN_DIRECTIVE.matcher(line);

        if (!matcher.matches()) {
            return this.active;
        }

        String directive = matcher.group(1);
        // A trailing // comment is cut off before the text is used.
        String text = matcher.group(2).replaceAll("//.*", "").trim();

        switch (directive) {
            case "define":
                if (this.active) {
                    // Splits at the first run of blanks: "#define A 1 + 2" gives name A and value
                    // "1 + 2"; a bare "#define A" gives the empty value.
                    String[] parts = text.split("\\s+", 2);
                    this.macros.put(parts[0], parts.length > 1 ? parts[1] : "");
                }
                break;
            case "undef":
                if (this.active) {
                    this.macros.remove(text);
                }
                break;
            case "ifdef":
            case "ifndef":
            case "if":
                // Inside an inactive block the condition is false whatever it says, so no branch
                // of a nested block becomes active.
                boolean cond = this.active && (directive.equals("if") ? this.evaluate(text) : this.macros.containsKey(text) == directive.equals("ifdef"));
                this.outerActive.push(this.active);
                this.branchTaken.push(cond);
                this.active = cond;
                break;
            case "elif":
            case "else":
                // An #elif or #else with no open block is ignored.
                if (!this.branchTaken.isEmpty()) {
                    boolean taken = this.branchTaken.pop();
                    // A branch is active only when the enclosing block is active and no earlier
                    // branch of this block was taken; after one is taken, every later #elif and
                    // #else stays inactive.
                    this.active = this.outerActive.peek() && !taken && (directive.equals("else") || this.evaluate(text));
                    this.branchTaken.push(taken || this.active);
                }
                break;
            case "endif":
                // An #endif with no open block is ignored.
                if (!this.outerActive.isEmpty()) {
                    this.active = this.outerActive.pop();
                    this.branchTaken.pop();
                }
                break;
        }

        // For a directive line this is the state after applying it: an #if line gives its own
        // branch's state, an #endif gives the enclosing one.
        return this.active;
    }

    /**
     * "defined(X)" and "defined X" become the name "defined_X", which MacroValueResolver answers.
     */
    private boolean evaluate(String text) {
        String str = PATTERN_DEFINED.matcher(text).replaceAll(m -> "defined_" + (m.group(1) != null ? m.group(1) : m.group(2)));

        try {
            return FunctionType.toBool(new ExpressionParser(new MacroValueResolver(this.macros)).parse(str));
        } catch (ParseException | RuntimeException e) {
            Config.warn("Invalid macro expression: " + text + " (" + e.getMessage() + ")");
            // An expression that cannot be parsed counts as false, so a later #elif or #else can
            // still be taken.
            return false;
        }
    }

    /**
     * True for every directive this class follows; the preprocessor drops those lines.
     */
    public static boolean isDefineLine(String line) {
        Matcher matcher = PATTERN_DIRECTIVE.matcher(line);
        // Other directives, such as #version, are not in the list and give false.
        return matcher.matches() && DIRECTIVES.contains(matcher.group(1));
    }
}
