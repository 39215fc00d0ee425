// Stand-in for Compose animation's vector converter under its minified name.
package b3

class c_2
