/*
 * An empty class with no members or behaviour.
 */
package com.ralbetec.jalnoren.circus.particle;

public class Test {}
