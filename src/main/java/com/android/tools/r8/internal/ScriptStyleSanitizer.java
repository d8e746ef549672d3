/*
 * Scans HTML attribute values and the bodies of script and style elements, reporting to a
 * LinkCollector. href and src values and url(...) targets are reported as URLs, and quoted script
 * literals as script strings. Both scanners are state machines over the text that skip comments.
 * Each step either advances pos or is pushed one character on by the guard at the loop top, so
 * each scan ends. sanitizeElement chooses the scanner by tag name and passes only the element's
 * body.
 */
package com.android.tools.r8.internal;

public final class ScriptStyleSanitizer {

    /**
     * Typed as LinkListener but cast to LinkCollector at every use; the constructor accepts only a
     * LinkCollector.
     */
    public final LinkListener listener;

    public ScriptStyleSanitizer(LinkCollector listener) {
        this.listener = listener;
    }

    // Only href and src attributes carry links.
    public final void sanitizeAttribute(String name, String value) {
        LinkCollector collector = (LinkCollector) this.listener;
        // Names are compared case-sensitively, so "HREF" is not reported.
        if (ObjectChecks.areEqual(name, "href") || ObjectChecks.areEqual(name, "src")) {
            collector.addUrl(value);
        }
    }

    // Reports every string literal of a script, skipping comments.
    public final void sanitizeScript(String script) {
        String substring;
        int length = script.length();
        int pos = 0;
        int start = 0;
        int last = -1;
        // 1: code, 2: after '/', 3 and 4: inside "...", 5 and 6: inside '...'
        int state = 1;
        while (pos < length) {
            if (pos == last) {
                // Always move past the character handled last.
                pos++;
                // Stepping past the final character ends the scan without reading further.
                if (pos == length) {
                    return;
                }
            }
            last = pos;
            char charAt = script.charAt(last);
            switch (state) {
                case 1:
                    // A slash may start a comment; state 2 decides from the next character.
                    if (charAt == '/') {
                        state = 2;
                    } else if (charAt == '\"') {
                        // start marks the first character inside the quotes.
                        start = last + 1;
                        state = 3;
                    } else if (charAt == '\'') {
                        start = last + 1;
                        state = 5;
                    }
                    pos = last + 1;
                    break;
                case 2:
                    switch (charAt) {
                        case '*':
                            pos = script.indexOf("*/", last + 1);
                            pos = -1 == pos ? length : pos + 2;
                            break;
                        case '/':
                            // Line comment: resume after the next newline (char 10), or stop at
                            // the end.
                            pos = script.indexOf(10, last + 1);
                            pos = -1 == pos ? length : pos + 1;
                            break;
                        default:
                            // The character after a lone slash is consumed here and not re-read in
                            // state 1, so a quote right after '/' does not open a string.
                            pos = last + 1;
                            break;
                    }
                    state = 1;
                    break;
                case 3:
                    // The literal is reported as written, with escapes not decoded. Example: "ab"
                    // starting at index 0 has start 1 and its closing quote at 3, giving ab. A
                    // string still open at the end is never reported.
                    if ('\"' == charAt) {
                        substring = script.substring(start, last);
                        ((LinkCollector) listener).addScriptString(substring);
                        state = 1;
                    } else if (charAt == '\\') {
                        // State 4 skips exactly one character, so an escaped quote does not end
                        // the string.
                        state = 4;
                    }
                    pos = last + 1;
                    break;
                case 4:
                    pos = last + 1;
                    state = 3;
                    break;
                case 5:
                    if ('\'' == charAt) {
                        substring = script.substring(start, last);
                        ((LinkCollector) listener).addScriptString(substring);
                        state = 1;
                    } else if (charAt == '\\') {
                        state = 6;
                    }
                    pos = last + 1;
                    break;
                case 6:
                    pos = last + 1;
                    state = 5;
                    break;
                default:
                    // States are only ever set to 1 through 6. Leaving pos at last lets the guard
                    // step past the character.
                    assert false : state;
                    pos = last;
                    break;
            }
        }
    }

    // Reports the target of every url(...) of a style sheet, skipping comments.
    public final void sanitizeStyle(String style) {
        int close;
        int start;
        String substring;
        int length = style.length();
        int pos = 0;
        // 1: plain text, 2: after '/'
        int state = 1;
        int last = -1;
        while (pos < length) {
            if (pos == last) {
                pos++;
                if (pos == length) {
                    return;
                }
            }
            last = pos;
            char charAt = style.charAt(last);
            // State 2 follows a slash: a star opens a block comment, and any other character is
            // consumed and returns to text.
            if (state != 1) {
                if (state != 2) {
                    assert false : state;
                    pos = last;
                } else if (charAt == '*') {
                    pos = style.indexOf("*/", last + 1);
                    pos = -1 == pos ? length : pos + 2;
                    state = 1;
                } else {
                    pos = last + 1;
                    state = 1;
                }
            } else if (charAt == '/') {
                state = 2;
                pos = last + 1;
            } else if (charAt == 'u' && style.startsWith("url(", last) && last > 0
                    && (Character.isWhitespace(style.charAt(last - 1)) || ':' == style.charAt(last - 1))) {
                // The first ) after url( ends the value, even if it lies inside quotes.
                close = style.indexOf(')', last);
                start = last + 4;
                while (start < length && Character.isWhitespace(style.charAt(start))) {
                    start++;
                }
                // Needs at least two characters between start and ), so url() and one-character
                // values are not reported.
                if (-1 != close && close > start + 1) {
                    // Trailing whitespace before ) is dropped.
                    while (close > start && Character.isWhitespace(style.charAt(close - 1))) {
                        close--;
                    }

                    // Matching quotes around the value are removed. Example: url( 'a.png' ) yields
                    // a.png.
                    if (close - 1 > start && ((style.charAt(start) == '\"' && style.charAt(close - 1) == '\"') || (style.charAt(start) == '\'' && style.charAt(close - 1) == '\''))) {
                        start++;
                        close--;
                    }
                    substring = style.substring(start, close).trim();
                    ((LinkCollector) listener).addUrl(substring);
                }
                // Without a closing ), scanning resumes right after the u.
                pos = -1 == close ? last + 1 : close + 1;
            } else {
                pos = last + 1;
            }
        }
    }

    /**
     * The body runs from tagEnd + 1 up to the first matching closing tag; with no closing tag
     * nothing is scanned. Tag names are compared case-sensitively.
     */
    public final void sanitizeElement(int tagEnd, String html, String tagName) {
        int indexOf;
        if ("script".equals(tagName)) {
            indexOf = html.indexOf("</script>", tagEnd + 1);
            if (indexOf != -1) {
                sanitizeScript(html.substring(tagEnd + 1, indexOf));
            }
        } else if ("style".equals(tagName)) {
            indexOf = html.indexOf("</style>", tagEnd + 1);
            if (indexOf != -1) {
                sanitizeStyle(html.substring(tagEnd + 1, indexOf));
            }
        }
    }
}
