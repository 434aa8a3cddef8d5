// The factory pack, in the APK until the door publishes one: it takes no event.
