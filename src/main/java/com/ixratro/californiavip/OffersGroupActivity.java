/*
 * Hosts the offers screen as the first child activity of an animated activity stack and keeps the
 * live instance in a static field.
 */
package com.ixratro.californiavip;

import android.content.Intent;
import android.os.Bundle;

public class OffersGroupActivity extends AnimatedActivity {
 
	public static OffersGroupActivity offersStack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offersStack = this;
        startChildActivity("offers", new Intent(this, Offers.class));
        
    }
     
}
