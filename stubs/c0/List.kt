// Stand-in for Compose's snapshot state list under its minified name.
package c0

class p_2<T> : ArrayList<T>()
