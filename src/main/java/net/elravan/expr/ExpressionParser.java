/*
 * Text is split into tokens with one regular expression and then parsed by precedence climbing.
 * parseBinary reads an operand through parseUnary and folds in binary operators of at least a
 * minimum precedence, recursing with a higher minimum for the right side; parseUnary handles
 * prefix operators, parentheses, calls, numbers and names, and parseCall reads argument lists. The
 * token list and the cursor pos are instance state reset by each parse, so one parser runs one
 * parse at a time.
 */
package net.elravan.expr;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the expression of a "#if" line: numbers, names (given by the resolver), parentheses,
 * calls of the functions of FunctionType, the unary "-" and "!", and the binary operators of
 * FunctionType by their precedence.
 */
public class ExpressionParser {
    /**
     * Leading whitespace is skipped and group 1 is the token; two-character operators are tried
     * before single characters, so "<=" stays one token.
     */
    private static final Pattern TOKEN = Pattern.compile("\\s*([0-9]+(?:\\.[0-9]+)?|\\w+|&&|\\|\\||[<>=!]=|[-+*/%()<>!,])");
    private final ExpressionResolver resolver;
    private List<String> tokens;
    private int pos;

    public ExpressionParser(ExpressionResolver resolver) {
        this.resolver = resolver;
    }

    public Expression parse(String str) throws ParseException {
        this.tokens = new ArrayList<>();
        this.pos = 0;
        Matcher matcher = TOKEN.matcher(str);
        int end = 0;

        // lookingAt is anchored at the region start, and the region moves past each match, so
        // tokenizing stops at the first character no alternative matches.
        while (matcher.lookingAt()) {
            this.tokens.add(matcher.group(1));
            end = matcher.end();
            matcher.region(end, str.length());
        }

        // In "a = b" the lone "=" is no token, so tokenizing stops after "a" and this throws with
        // character offset 1.
        if (!str.substring(end).isBlank()) {
            throw new ParseException("Invalid expression: " + str, end);
        }

        // Minimum precedence 1 admits every binary operator, OR being the lowest at 1.
        Expression expr = this.parseBinary(1);

        if (this.pos < this.tokens.size()) {
            // Leftover tokens, as in "a b", end up here; this offset is a token index, not a
            // character offset.
            throw new ParseException("Unexpected: " + this.tokens.get(this.pos), this.pos);
        }

        return expr;
    }

    private Expression parseBinary(int minPrecedence) throws ParseException {
        Expression left = this.parseUnary();

        while (this.pos < this.tokens.size()) {
            FunctionType op = FunctionType.getBinaryOperator(this.tokens.get(this.pos));

            // Stopping at a lower precedence leaves the operator to an outer call: in "1 + 2 * 3"
            // the right side of "+" is parsed with minimum 6, takes "2 * 3", and gives PLUS(1,
            // MUL(2, 3)).
            if (op == null || op.getPrecedence() < minPrecedence) {
                break;
            }

            ++this.pos;
            // The right side needs a higher precedence, so "1 - 2 - 3" groups as (1 - 2) - 3.
            left = makeCall(op, left, this.parseBinary(op.getPrecedence() + 1));
        }

        return left;
    }

    private Expression parseUnary() throws ParseException {
        if (this.pos >= this.tokens.size()) {
            throw new ParseException("Missing operand", this.pos);
        }

        String token = this.tokens.get(this.pos++);

        switch (token) {
            // Prefix operators take only a unary operand, so "-a * b" is NEG(a) times b.
            case "-": return makeCall(FunctionType.NEG, this.parseUnary());
            case "!": return makeCall(FunctionType.NOT, this.parseUnary());
            case "(":
                Expression expr = this.parseBinary(1);

                // The closing token is consumed even when it is not ")", but the parse fails then
                // anyway.
                if (this.pos >= this.tokens.size() || !this.tokens.get(this.pos++).equals(")")) {
                    throw new ParseException("Missing )", this.pos);
                }

                return expr;
        }

        // A name directly followed by "(" is a call; without the parenthesis the same name goes to
        // the resolver.
        if (this.pos < this.tokens.size() && this.tokens.get(this.pos).equals("(") && Character.isJavaIdentifierStart(token.charAt(0))) {
            return this.parseCall(token);
        }

        if (Character.isDigit(token.charAt(0))) {
            return new ConstantFloatExpression(Float.parseFloat(token));
        }

        // Operator tokens such as ")" or "," in operand position get no resolver lookup and are
        // reported as unknown.
        Expression expr = Character.isJavaIdentifierStart(token.charAt(0)) ? this.resolver.resolve(token) : null;

        if (expr == null) {
            throw new ParseException("Unknown: " + token, this.pos);
        }

        return expr;
    }

    /**
     * A call "name(a, b, ...)"; the "(" is the next token. The argument count must fit the
     * function's parameters.
     */
    private Expression parseCall(String name) throws ParseException {
        FunctionType type = FunctionType.getFunction(name);

        if (type == null) {
            throw new ParseException("Unknown function: " + name, this.pos);
        }

        List<Expression> args = new ArrayList<>();
        // Skips the "(" checked by parseUnary.
        ++this.pos;

        while (this.pos < this.tokens.size() && !this.tokens.get(this.pos).equals(")")) {
            // Every argument after the first must be preceded by ",".
            if (!args.isEmpty() && !this.tokens.get(this.pos++).equals(",")) {
                throw new ParseException("Missing ,", this.pos);
            }

            args.add(this.parseBinary(1));
        }

        // Running out of tokens means no ")"; otherwise the ")" is consumed here.
        if (this.pos++ >= this.tokens.size()) {
            throw new ParseException("Missing )", this.pos);
        }

        Expression[] exprs = args.toArray(new Expression[0]);

        // The expander's list of expected types must be exactly as long as the argument list; only
        // the count is compared here.
        if (type.getParameters().expand(exprs).length != exprs.length) {
            throw new ParseException("Wrong argument count: " + name, this.pos);
        }

        return makeCall(type, exprs);
    }

    /**
     * The node class follows the function's result type; anything not BOOL or FLOAT_ARRAY becomes
     * a float node.
     */
    private static Expression makeCall(FunctionType type, Expression... args) {
        return type.getValueType() == ValueType.BOOL ? new BoolFunctionExpression(type, args)
                : type.getValueType() == ValueType.FLOAT_ARRAY ? new FloatArrayCall(type, args) : new FloatFunctionExpression(type, args);
    }
}
