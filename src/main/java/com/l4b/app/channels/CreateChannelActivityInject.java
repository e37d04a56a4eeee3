/*
 * Empty abstract AppCompatActivity subclass that adds no members or behavior.
 */
package com.l4b.app.channels;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CreateChannelActivityInject extends AppCompatActivity {

}
