// Stand-in for Lottie Compose's raw resource composition spec under its minified name.
package V2

class q_2(val rawRes: Int)
