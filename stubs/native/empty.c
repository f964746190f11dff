/* Stand-in for the outside native libraries gugame166 and megjb that StartApplication loads: an empty library. */
