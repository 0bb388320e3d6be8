/*
 * Holds a minimum, optimum and maximum that can be summed field by field, reduced and normalised.
 * add changes this instance and returns it, so calls can be chained.
 */
package ibex4.utils;

public class RangeSpecifier {
		
		private int _minimum;
		private int _maximum;
		private int _optimum;

		/**
		 * @return the minimum
		 */
		public int getMinimum() {
			return _minimum;
		}

		/**
		 * @return the maximum
		 */
		public int getMaximum() {
			return _maximum;
		}

		/**
		 * @return the optimum
		 */
		public int getOptimum() {
			return _optimum;
		}

		public void set(int min,int opt,int max  ) {
		_minimum=min;
		_optimum=opt;
		_maximum=max;
		}

		public void set(int all ) {
			_minimum=all;
			_optimum=all;
			_maximum=all;
			}
		
		/**
		 * Only the optimum changes, and it is clamped at 0. Example: optimum 5 minus 8 gives 0.
		 * The optimum may fall below the minimum until normalise runs.
		 */
		public void subtract(int value){
			_optimum-=value;
			
			_optimum=Math.max(0, _optimum);
			
		}
		
		public RangeSpecifier add(RangeSpecifier rhs){
			
			_optimum+=rhs._optimum;
			_maximum+=rhs._maximum;
			_minimum+=rhs._minimum;
			return this;
		}


		// raise optimum and maximum so that minimum <= optimum <= maximum
		public void normalise() {


			if ( _minimum > _optimum) {
				_optimum = _minimum;
			}
			if ( _minimum > _maximum) {
				_maximum =  _minimum;
			}
			if ( _optimum > _maximum) {
				_maximum=  _optimum;
			}
			
		}

	}
