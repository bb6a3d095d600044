/*
 * A command object whose perform is run by menu rows, dialog buttons and SMS sends.
 */
package com.zendator.smsgame.main;

public abstract class Action {
	public abstract void perform();
}
