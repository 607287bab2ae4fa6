/*
 * Single-method callback that hands a Bundle message to its implementer.
 */
package com.calteto.codec;

import android.os.Bundle;

public interface BundleCallback
{
	void deliver(Bundle message);
}
