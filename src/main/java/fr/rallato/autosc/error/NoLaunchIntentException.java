package fr.rallato.autosc.error;

/**
 * Reported when an installed package gives no launch intent.
 */
public class NoLaunchIntentException extends Exception
{
}
