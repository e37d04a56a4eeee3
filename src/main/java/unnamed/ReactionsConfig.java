/*
 * Shared Kotlin lambda that registers the five reaction icon providers with a reactions builder,
 * in the order like, love, congrats, hands clap, dislike.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReactionsConfig extends Lambda implements Function1 {
  public static final ReactionsConfig INSTANCE = new ReactionsConfig();

  public final void configure(@NotNull ReactionsBuilder $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    // Each provider is a shared singleton, so every configured builder gets the same instances.
    $receiver.addIconProvider(LikeIconProvider.INSTANCE);
    $receiver.addIconProvider(LoveIconProvider.INSTANCE);
    $receiver.addIconProvider(CongratsIconProvider.INSTANCE);
    $receiver.addIconProvider(HandsClapIconProvider.INSTANCE);
    $receiver.addIconProvider(DislikeIconProvider.INSTANCE);
  }

  public ReactionsConfig() {
    super(1);
  }

  @Override
  public Object invoke(Object builder) {
    this.configure((ReactionsBuilder)builder);
    return Unit.INSTANCE;
  }
}
