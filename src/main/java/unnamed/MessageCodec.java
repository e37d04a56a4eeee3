package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MessageCodec {
   public static final MessageCodec INSTANCE = new MessageCodec();

   /**
    * Reads a five-element JSON array: seq, addresseeId, cmd, callbackId, data. Positions 0 and 1
    * can yield null; positions 2 to 4 are required.
    */
   public final void decodePayload(@NotNull String rawPayload, @NotNull sa2<? super Bridge.Message, Unit2> callback) {
      nb2.d(rawPayload, "rawPayload");
      nb2.d(callback, "callback");
      xa0 array = new xa0(rawPayload);
      Integer seq = (Integer)(array.e(0) ? null : array.b(0));
      Integer addresseeId = (Integer)(array.e(1) ? null : array.b(1));
      String cmd = array.d(2);
      nb2.a((Object) cmd, "a.getString(2)");
      String callbackId = array.d(3);
      nb2.a((Object) callbackId, "a.getString(3)");
      za0 data = array.c(4);
      nb2.a(data, "a.getJSONObject(4)");
      Bridge.Message message = new Bridge.Message(seq, addresseeId, cmd, callbackId, data);
      callback.invoke(message);
   }

   public final void encodePayload(@NotNull Bridge.Message msg, @NotNull sa2<? super String, Unit2> callback) {
      nb2.d(msg, "msg");
      nb2.d(callback, "callback");
      // Element order must match the positions read in decodePayload.
      Object[] payload = new Object[] { msg.getSeq(), msg.getAddresseeId(), msg.getCmd(), msg.getCallbackId(), msg.getData() };
      String data = (new xa0(payload)).toString();
      nb2.a((Object) data, "JSONArray(payload).toString()");
      callback.invoke(data);
   }
}
