/*
 * Holds int lookup tables indexed by enum ordinal, so a switch over ContentState or ReactionType
 * can branch on small fixed case numbers.
 */
package unnamed;

import com.l4b.app.repository.constant.ContentState;
import com.l4b.app.repository.constant.ReactionType;

/**
   Ordinal lookup tables for switches over ContentState and ReactionType
 */
public final class EnumSwitchMaps {
    /**
     * Sized by values().length, so every ordinal is a valid index. Constants that are not assigned
     * below keep 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ContentState = new int[ContentState.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ReactionType;

    static {
        // For example, DECLINED maps to 1 and PENDING to 2, while every other ContentState reads
        // 0.
        $SwitchMap$com$l4b$app$repository$constant$ContentState[ContentState.DECLINED.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ContentState[ContentState.PENDING.ordinal()] = 2;
        // ReactionType numbers its five listed constants from 1 to 5 in declaration order here.
        $SwitchMap$com$l4b$app$repository$constant$ReactionType = new int[ReactionType.values().length];
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.LIKE.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.HEART.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.CONGRATS.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.HANDS_CLAP.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.THUMBS_DOWN.ordinal()] = 5;
    }
}
