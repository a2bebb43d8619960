/*
 * Describes an argument-type signature as a fixed head, a group that may repeat, and a fixed tail.
 * Given the actual arguments, expand repeats the middle group as often as fits and returns the
 * resulting type list. Instances are immutable, and the with-methods build modified copies.
 */
package net.elravan.expr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExprRepeatPattern implements ExpressionExpander {
    private final ValueType[] first;
    private final ValueType[] repeat;
    private final ValueType[] last;
    /**
     * Upper bound on the length of the expanded list, counting head, tail and all repeat groups.
     */
    private int maxCount = Integer.MAX_VALUE;
    private static final ValueType[] EMPTY = new ValueType[0];

    public ExprRepeatPattern() {
        this(null, null, null);
    }

    public ExprRepeatPattern(ValueType[] first, ValueType[] repeat, ValueType[] last) {
        this(first, repeat, last, Integer.MAX_VALUE);
    }

    public ExprRepeatPattern(ValueType[] first, ValueType[] repeat, ValueType[] last, int maxCount) {
        // Null parts become the shared empty array, so expand and the getters never see null.
        this.first = orEmpty(first);
        this.repeat = orEmpty(repeat);
        this.last = orEmpty(last);
        this.maxCount = maxCount;
    }

    private static ValueType[] orEmpty(ValueType[] valueTypes) {
        return valueTypes == null ? EMPTY : valueTypes;
    }

    public ValueType[] getFirst() {
        return this.first;
    }

    public ValueType[] getRepeat() {
        return this.repeat;
    }

    public ValueType[] getLast() {
        return this.last;
    }

    public int firstCount() {
        return this.first == null ? 0 : this.first.length;
    }

    @Override
    public ValueType[] expand(Expression[] exprs) {
        // Example: head [A], repeat [B,C], tail [D] and 6 arguments give number 2 and numberRepeat
        // 4; the loop counts groups at i=0 and i=2, then stops at i=4, so the result is A B C B C
        // D. With maxCount 5, the second group would make 6 entries, so the result is A B C D.
        int number = this.first.length + this.last.length;
        int numberRepeat = exprs.length - number;
        int repCount = 0;

        // Count how many whole repeat groups fit between first and last, bounded by maxCount
        for(int i = 0; this.repeat.length > 0 && i + this.repeat.length <= numberRepeat && number + i + this.repeat.length <= this.maxCount; i += this.repeat.length) {
            ++repCount;
        }

        List<ValueType> listExprs = new ArrayList<>();
        listExprs.addAll(Arrays.asList(this.first));

        for(int i = 0; i < repCount; ++i) {
            listExprs.addAll(Arrays.asList(this.repeat));
        }

        listExprs.addAll(Arrays.asList(this.last));
        return listExprs.toArray(new ValueType[listExprs.size()]);
    }

    /**
     * The copy is built through the three-argument constructor, so maxCount returns to
     * Integer.MAX_VALUE; the same holds for withRepeat and withLast.
     */
    public ExprRepeatPattern withFirst(ValueType... valueTypes) {
        return new ExprRepeatPattern(valueTypes, this.repeat, this.last);
    }

    public ExprRepeatPattern withRepeat(ValueType... valueTypes) {
        return new ExprRepeatPattern(this.first, valueTypes, this.last);
    }

    public ExprRepeatPattern withLast(ValueType... valueTypes) {
        return new ExprRepeatPattern(this.first, this.repeat, valueTypes);
    }

    public ExprRepeatPattern withMaxCount(int maxCount) {
        return new ExprRepeatPattern(this.first, this.repeat, this.last, maxCount);
    }
}
