package unnamed;

/** Where a verb or a notification's tap takes the user: a Jarvis screen or a link. */
public abstract class Destination {
}
