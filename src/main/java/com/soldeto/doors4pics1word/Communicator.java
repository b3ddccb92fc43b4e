/*
 * Platform bridge for purchases, social and rating links, cross-promotion links and ad sizing; the
 * game holds an implementation as myCommunicator, which handlers such as BuyScreenHandler call.
 */
package com.soldeto.doors4pics1word;

public abstract interface Communicator
{
	public abstract void uploadLevel(int level, int type);

	public abstract void linkToGuide();

	public abstract void like();

	public abstract void linkToPro();

	public abstract void linkToGame();

	public abstract void linkToFloors(boolean manual);

	public abstract void linkToDoors(boolean manual);

	public abstract void rate();

	public abstract void openFacebook();

	public abstract void buyCoins(int nr);

	public abstract void newPlayerToday();

	public abstract int updateAdSize();

	public abstract void buySomething();
}
