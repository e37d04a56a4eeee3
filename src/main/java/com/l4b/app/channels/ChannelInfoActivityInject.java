/*
 * Empty AppCompatActivity base with no members or behaviour of its own.
 */
package com.l4b.app.channels;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ChannelInfoActivityInject extends AppCompatActivity {
}
