/*
 * An empty class; its instances carry no data, so only the type itself can tell them apart.
 */
package com.bravador.videodub.bean;

public class DoneFinishEvent {
}
