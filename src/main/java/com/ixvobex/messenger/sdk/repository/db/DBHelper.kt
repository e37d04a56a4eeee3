/*
 * Turns the stored database password into a SafeRoom helper factory after encoding it to UTF-8
 * bytes, and returns no factory when the password is empty.
 */
package com.ixvobex.messenger.sdk.repository.db

import com.commonsware.cwac.saferoom.SafeHelperFactory
import com.ixvobex.messenger.sdk.preferences.CorePreferences
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.util.Arrays

class DBHelper {

    companion object {

        private fun toBytes(cs: CharArray): ByteArray {
            val `in` = CharBuffer.wrap(cs)
            val out = Charset.forName("UTF-8").encode(`in`)
            // Copies only the bytes from position to limit, because the encoder's backing array
            // can be longer than the encoded text.
            val bs = Arrays.copyOfRange(out.array(), out.position(), out.limit())
            // Zeroes the encoder's array so that only the returned copy holds the passphrase
            // bytes.
            Arrays.fill(out.array(), 0.toByte())
            return bs
        }

        fun getPassPhrase() : SafeHelperFactory? {
            val pass = CorePreferences.INSTANCE.databasePassword
            if (pass.isEmpty()) return null
            val cs : CharArray = pass.toCharArray()
            val charBuffer = toBytes(cs)
            return SafeHelperFactory(charBuffer)
        }

    }

}
