/*
 * Abstract base declaring i2_2 while implementing none of its methods.
 */
package app.delegate;

import k4.i2_2;

public abstract class DelegatingBase implements i2_2 {}
