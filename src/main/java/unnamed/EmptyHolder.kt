package unnamed

object EmptyHolder {

}
