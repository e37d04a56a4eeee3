/*
 * Decides whether a span of text reads right to left. A TextDirectionAlgorithm scans the
 * characters and answers 0 for right to left, 1 for left to right or 2 when nothing decides.
 * TextDirectionHeuristicImpl.isRtl validates the span, runs the algorithm and falls back to its
 * own defaultIsRtl for an answer of 2 or when no algorithm is set. The public constants pair a
 * fixed fallback with no algorithm or with the first-strong scan, while LocaleDirectionHeuristic
 * falls back to the default locale's layout direction.
 */
package unnamed;

import java.util.Locale;

public final class TextDirections {

    public static final TextDirectionHeuristic RTL = new TextDirections.ConstantDirection((TextDirections.TextDirectionAlgorithm)null, true);
    public static final TextDirectionHeuristic LTR = new TextDirections.ConstantDirection((TextDirections.TextDirectionAlgorithm)null, false);
    public static final TextDirectionHeuristic FIRST_STRONG_LTR = new TextDirections.ConstantDirection(FirstStrongHeuristic.INSTANCE, false);
    public static final TextDirectionHeuristic FIRST_STRONG_RTL = new TextDirections.ConstantDirection(FirstStrongHeuristic.INSTANCE, true);

    static {
        new TextDirections.ConstantDirection(AnyStrongHeuristic.INSTANCE_RTL, false);
        LocaleDirectionHeuristic locale = LocaleDirectionHeuristic.INSTANCE;
    }

    /**
     * The inputs are Character.getDirectionality codes: 0 is left-to-right, 1 and 2 are
     * right-to-left and Arabic, 14 and 15 are the left-to-right embedding and override, and 16 and
     * 17 are the right-to-left ones; weak and neutral characters give 2.
     */
    public static int classifyWithEmbedding(int directionality) {
        switch(directionality) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                switch(directionality) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        return 0;
                    default:
                        return 2;
                }
        }
    }

    /**
     * Works like classifyWithEmbedding, but only plain strong characters count, so embedding and
     * override marks give 2.
     */
    public static int classifyStrong(int directionality) {
        switch(directionality) {
            case 0:
                return 1;
            case 1:
            case 2:
                //RTL
                return 0;
            default:
                return 2;
        }
    }

    public interface TextDirectionAlgorithm {
        // determine directionality: 0 is right-to-left, 1 left-to-right, 2 unknown
        int determine(CharSequence paramCharSequence, int paramInt1, int paramInt2);
    }

    public abstract static class TextDirectionHeuristicImpl implements TextDirectionHeuristic {
        public final TextDirections.TextDirectionAlgorithm callback;

        public TextDirectionHeuristicImpl(TextDirections.TextDirectionAlgorithm callback) {
            this.callback = callback;
        }
        //check the chars
        public final boolean check(CharSequence chars, int start, int count) {
            switch(this.callback.determine(chars, start, count)) {
                case 0:
                    //RTL
                    return true;
                case 1:
                    //LTR
                    return false;
                default:
                    return this.defaultIsRtl();
            }
        }

        //if the text decides nothing then default
        public abstract boolean defaultIsRtl();

        @Override
        public boolean isRtl(CharSequence chars, int start, int count) {
            // This requires start + count <= length, written as length - count >= start so that a
            // huge start plus count cannot overflow; for length 10 and start 4, a count of 6
            // passes and a count of 7 throws.
            if(chars != null && start >= 0 && count >= 0 && chars.length() - count >= start) {
                // With no algorithm, as for RTL, LTR and the locale heuristic, the text is checked
                // for bounds but never read.
                return this.callback == null?this.defaultIsRtl(): this.check(chars, start, count);
            } else {
                throw new IllegalArgumentException();
            }
        }

    }

    public static class ConstantDirection extends TextDirectionHeuristicImpl {
        public final boolean value;

        public ConstantDirection(TextDirections.TextDirectionAlgorithm callback, boolean value) {
            super(callback);
            this.value = value;
        }

        @Override
        public boolean defaultIsRtl() {
            return this.value;
        }
    }

    public static class AnyStrongHeuristic implements TextDirections.TextDirectionAlgorithm {
        public static final TextDirections.AnyStrongHeuristic INSTANCE_RTL = new TextDirections.AnyStrongHeuristic(true);
        public final boolean lookForRtl;

        public AnyStrongHeuristic(boolean lookForRtl) {
            this.lookForRtl = lookForRtl;
        }

        @Override
        public int determine(CharSequence chars, int start, int count) {
            int end = count + start;
            boolean haveUnlookedFor = false;

            // With lookForRtl set, the first right-to-left character decides 0; if only
            // left-to-right characters appear the answer is 1, so "abc" gives 1, and with no
            // strong character at all the answer is 2.
            for(int index = start; index < end; ++index) {
                switch(TextDirections.classifyStrong(Character.getDirectionality(chars.charAt(index)))) {
                    case 0:
                        if(this.lookForRtl) {
                            return 0;
                        }
                        haveUnlookedFor = true;
                        break;
                    case 1:
                        if(!this.lookForRtl) {
                            return 1;
                        }
                        haveUnlookedFor = true;
                        break;
                    default:
                        break;
                }
            }

            if(haveUnlookedFor) {
                return this.lookForRtl ? 1 : 0;
            }
            return 2;
        }
    }

    public static class FirstStrongHeuristic implements TextDirections.TextDirectionAlgorithm {
        public static final TextDirections.FirstStrongHeuristic INSTANCE = new TextDirections.FirstStrongHeuristic();

        @Override
        public int determine(CharSequence chars, int start, int count) {
            int end = count + start;
            int result = 2;

            // Stops at the first character that classifies as 0 or 1; an empty span, or one with
            // no strong character, stays 2 and leaves the decision to the fallback.
            for(int index = start; index < end && result == 2; ++index) {
                result = TextDirections.classifyWithEmbedding(Character.getDirectionality(chars.charAt(index)));
            }

            return result;
        }
    }

    public static class LocaleDirectionHeuristic extends TextDirections.TextDirectionHeuristicImpl {
        public static final TextDirections.LocaleDirectionHeuristic INSTANCE = new TextDirections.LocaleDirectionHeuristic();

        public LocaleDirectionHeuristic() {
            super(null);
        }

        @Override
        public boolean defaultIsRtl() {
            // The default locale is read on each call, so a locale change applies to later checks;
            // the text counts as right to left when LayoutDirections.fromLocale returns 1.
            return LayoutDirections.fromLocale(Locale.getDefault()) == 1;
        }
    }
}
