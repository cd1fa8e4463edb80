/*
 * Builds styled text on one SpannableStringBuilder with a stack of open spans. pushSpan records
 * the current length as a span's start, appends extend the text, and popSpan closes the newest
 * span over everything appended since. build closes any spans still open, innermost first, and
 * returns the builder itself.
 */
package io.onetap.app.receipts.uk.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Class that simplifies the building of SpannableStringBuilder instances, by offering bookkeeping functionality
 * via {@link #pushSpan(Object)} and {@link #popSpan()}.
 */
public class Truss {

    public final SpannableStringBuilder builder;
    public final Deque<SpanMark> spans;

    public Truss() {
        builder = new SpannableStringBuilder();
        spans = new ArrayDeque<>();
    }

    public Truss append(String text) {
        builder.append(text);
        return this;
    }

    public CharSequence build() {
        while (!spans.isEmpty()) {
            popSpan();
        }
        return builder;
    }

    public Truss append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public Truss pushSpan(Object span) {
        spans.addLast(new SpanMark(builder.length(), span));
        return this;
    }

    public Truss popSpan() {
        // Spans close in reverse push order, and popping with none open throws
        // NoSuchElementException.
        SpanMark mark = spans.removeLast();
        // INCLUSIVE_EXCLUSIVE lets text later inserted at the span's start join the span, but not
        // text inserted at its end.
        builder.setSpan(mark.span, mark.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public Truss append(char value) {
        builder.append(value);
        return this;
    }

    public Truss append(int value) {
        builder.append(String.valueOf(value));
        return this;
    }

    public static final class SpanMark {
        public final int start;
        public final Object span;

        public SpanMark(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
