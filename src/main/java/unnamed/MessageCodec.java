/*
 * Converts Bridge.Message objects to and from a five-slot positional array, in the order seq,
 * addresseeId, cmd, callbackId, data. Both methods hand their result to the caller's callback on
 * the calling thread instead of returning it. The slot order in encodePayload must match the
 * indices read in decodePayload for a message to survive a round trip.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageCodec {
   public static final MessageCodec INSTANCE = new MessageCodec();

   public final void decodePayload(@NotNull String rawPayload, @NotNull Function1<? super Bridge.Message, Unit> callback) {
      Intrinsics.checkParameterIsNotNull(rawPayload, "rawPayload");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      xa0 array = new xa0(rawPayload);
      // seq and addresseeId are null when e() reports true for their slot; otherwise they are read
      // with b().
      Integer seq = (Integer)(array.e(0) ? null : array.b(0));
      Integer addresseeId = (Integer)(array.e(1) ? null : array.b(1));
      String cmd = array.d(2);
      Intrinsics.checkExpressionValueIsNotNull((Object) cmd, "a.getString(2)");
      String callbackId = array.d(3);
      Intrinsics.checkExpressionValueIsNotNull((Object) callbackId, "a.getString(3)");
      // Slots 2 to 4 have no null branch and pass through not-null checks, so a payload lacking
      // them fails before the callback runs.
      za0 data = array.c(4);
      Intrinsics.checkExpressionValueIsNotNull(data, "a.getJSONObject(4)");
      Bridge.Message message = new Bridge.Message(seq, addresseeId, cmd, callbackId, data);
      callback.invoke(message);
   }

   public final void encodePayload(@NotNull Bridge.Message msg, @NotNull Function1<? super String, Unit> callback) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      // Same slot order as decodePayload reads; reordering here breaks the round trip.
      Object[] payload = new Object[] { msg.getSeq(), msg.getAddresseeId(), msg.getCmd(), msg.getCallbackId(), msg.getData() };
      String data = (new xa0(payload)).toString();
      Intrinsics.checkExpressionValueIsNotNull((Object) data, "JSONArray(payload).toString()");
      callback.invoke(data);
   }
}
