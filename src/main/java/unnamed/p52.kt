package unnamed

/** ChatSource under its short name: c is the door in use, e the first door that answers. */
object p52 {
  @JvmField val c = ChatSource.current

  suspend fun e(urls: List<String>): String? = ChatSource.findReachableUrl(urls)
}
