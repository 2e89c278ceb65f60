/*
 * Holds a static helper that compares a collidable entity's x position with 0 and 480.
 */
package com.dravinix.android.entity;

public class Utils {
	
	public static void wraparound(CollidableEntity ce){
		if(ce.getX()<  0f){
			
		}else{
		if(ce.getX() > 480f){
			
		}}
	}
}
