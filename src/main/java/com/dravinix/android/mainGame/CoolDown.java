package com.dravinix.android.mainGame;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Global throttle: checkValidity() returns true at most once per 100 ms delay window.
 */
public class CoolDown {
	
	private static CoolDown instance = null;
	
	private long delay = 100;
	private Timer timer = new Timer();
	private volatile boolean valid = true;
	
	private CoolDown(){}
	
	public static CoolDown getSharedInstance(){
		if(instance == null){
			instance = new CoolDown();
		}
		
		return instance;
	}
	
	/**
	 * checks if the cooldown is valid and immediately sets the validity to false
	 * and sets off a task that will make the CoolDown reactive after a delay
	 * @return Returns true if the validity is valid, Returns false if the validity is false
	 */
	public boolean checkValidity(){
		boolean wasValid = false;
		if(this.valid){
			this.valid = false;
			this.timer.schedule(new Task(), delay);
			wasValid = true;
		}
		
		return wasValid;
	}
	
	/**
	 * Runs on the Timer thread, not the game update thread, and reopens the window.
	 */
	class Task extends TimerTask{
		@Override
		public void run() {
			valid = true;
		}
		
	}

}
