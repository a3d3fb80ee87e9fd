/*
 * A Selector whose invoke behaviour is chosen by caseIndex. Cases 0 to 2 evaluate two child
 * selectors against an EvaluationContext and check that each result is present and of an expected
 * ValueKind. They then combine the two texts: case 0 pairs them, and cases 1 and 2 match them
 * with StringMatcher. A null operand, or one whose kind maps to 1 in the ValueKind switch map, gives
 * Maybe.ABSENT. An empty Maybe, a kind mismatch or a thrown exception gives Outcome.FAILED. Any
 * other caseIndex clears a Holder and may decrement a shared AtomicInteger.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;

public final class FieldComparator implements Selector{


	// region fields

	public final int caseIndex;

	/**
	 * In cases 0 to 2, a List whose elements 0 and 1 are the operand Selectors. In the default
	 * branch, a Holder.
	 */
	public final Object payload;

	/**
	 * In cases 0 to 2, the ValueKind the left operand must have. In the default branch, a Counter
	 * supplying the shared state.
	 */
	public final Object firstKind;

	/**
	 * In cases 0 to 2, the ValueKind the right operand must have. In the default branch, a Tag
	 * supplying the value compared against the state bits.
	 */
	public final Serializable secondKind;

	// endregion


	// region constructors

	public FieldComparator(Object payload,Object firstKind,Serializable secondKind,int caseIndex){
		this.caseIndex = caseIndex;

		this.payload = payload;

		this.firstKind = firstKind;

		this.secondKind = secondKind;
	}

	// endregion


	// region apply methods

	@Override
	public Object invoke(Object input){
		switch(caseIndex){
			case 0:{
				Maybe result;

				final var context = (EvaluationContext)input;
				final var op = payload;
				final var expectedLeftKind = firstKind;
				final var expectedRightKind = secondKind;

				// The left operand is evaluated first. The right selector runs only if the left
				// result is non-empty, so a failing left never triggers right-side evaluation.
				final var maybeLeft = (Maybe)((Selector)((List)op).get(0)).invoke(context);

				// An empty Maybe counts as FAILED, while a present-but-null value becomes ABSENT
				// below.
				if(maybeLeft.isEmpty()) result = Outcome.FAILED;
				else{
					final var left = maybeLeft.value();

					final var maybeRight = (Maybe)((Selector)((List)op).get(1)).invoke(context);

					if(maybeRight.isEmpty()) result = Outcome.FAILED;
					else{
						final var right = maybeRight.value();

						final ValueKind leftKind;

						if(left!=null) leftKind = left.kind();
						else leftKind = null;

						final int leftIndex;

						// A null kind becomes -1 so it joins switch-map entry 1 in the ABSENT
						// check.
						if(leftKind==null) leftIndex = -1;
						else leftIndex = ValueKindSwitchMaps.$SwitchMap$unnamed$ValueKind[leftKind.ordinal()];

						// Absence is tested before the kind check, so an absent left returns
						// ABSENT even when its kind differs from the expected one. Kinds are
						// compared by reference, which suffices for enum constants.
						if(leftIndex==-1||leftIndex==1) result = Maybe.ABSENT;
						else if(leftKind!=(ValueKind)expectedLeftKind) result = Outcome.FAILED;
						else{
							final ValueKind rightKind;

							if(right!=null) rightKind = right.kind();
							else rightKind = null;

							final int rightIndex;

							if(rightKind==null) rightIndex = -1;
							else rightIndex = ValueKindSwitchMaps.$SwitchMap$unnamed$ValueKind[rightKind.ordinal()];

							if(rightIndex==-1||rightIndex==1) result = Maybe.ABSENT;
							else if(rightKind!=(ValueKind)expectedRightKind) result = Outcome.FAILED;
							else{
								// Any exception from text() or from building the result is turned
								// into FAILED rather than propagated.
								try{
									final var left_str = left.text();
									final var right_str = right.text();

									result = ValueUtil.wrap(new Pair<>(left_str,right_str));
								}
								catch(Exception e){
									result = Outcome.FAILED;
								}
							}
						}
					}
				}

				return result;
			}
			case 1:{
				Maybe result;

				final var context = (EvaluationContext)input;
				final var op = payload;
				final var expectedLeftKind = firstKind;
				final var expectedRightKind = secondKind;

				final var maybeLeft = (Maybe)((Selector)((List)op).get(0)).invoke(context);

				if(maybeLeft.isEmpty()) result = Outcome.FAILED;
				else{
					final var left = maybeLeft.value();

					final var maybeRight = (Maybe)((Selector)((List)op).get(1)).invoke(context);

					if(maybeRight.isEmpty()) result = Outcome.FAILED;
					else{
						final var right = maybeRight.value();

						final ValueKind leftKind;

						if(left!=null) leftKind = left.kind();
						else leftKind = null;

						final int leftIndex;

						if(leftKind==null) leftIndex = -1;
						else leftIndex = ValueKindSwitchMaps.$SwitchMap$unnamed$ValueKind[leftKind.ordinal()];

						if(leftIndex==-1||leftIndex==1) result = Maybe.ABSENT;
						else if(leftKind!=(ValueKind)expectedLeftKind) result = Outcome.FAILED;
						else{
							final ValueKind rightKind;

							if(right!=null) rightKind = right.kind();
							else rightKind = null;

							final int rightIndex;

							if(rightKind==null) rightIndex = -1;
							else rightIndex = ValueKindSwitchMaps.$SwitchMap$unnamed$ValueKind[rightKind.ordinal()];

							if(rightIndex==-1||rightIndex==1) result = Maybe.ABSENT;
							else if(rightKind!=(ValueKind)expectedRightKind) result = Outcome.FAILED;
							else{
								try{
									final var left_str = left.text();
									final var right_str = right.text();

									// Same checks as case 0, but the texts go to the
									// three-argument StringMatcher.matches with false.
									result = ValueUtil.wrap(StringMatcher.matches(left_str,right_str,false));
								}
								catch(Exception e){
									result = Outcome.FAILED;
								}
							}
						}
					}
				}

				return result;
			}
			case 2:{
				Maybe result;

				final var context = (EvaluationContext)input;
				final var op = payload;
				final var expectedLeftKind = firstKind;
				final var expectedRightKind = secondKind;

				final var maybeLeft = (Maybe)((Selector)((List)op).get(0)).invoke(context);

				if(maybeLeft.isEmpty()) result = Outcome.FAILED;
				else{
					final var left = maybeLeft.value();

					final var maybeRight = (Maybe)((Selector)((List)op).get(1)).invoke(context);

					if(maybeRight.isEmpty()) result = Outcome.FAILED;
					else{
						final var right = maybeRight.value();

						final ValueKind leftKind;

						if(left!=null) leftKind = left.kind();
						else leftKind = null;

						final int leftIndex;

						if(leftKind==null) leftIndex = -1;
						else leftIndex = ValueKindSwitchMaps.$SwitchMap$unnamed$ValueKind[leftKind.ordinal()];

						if(leftIndex==-1||leftIndex==1) result = Maybe.ABSENT;
						else if(leftKind!=(ValueKind)expectedLeftKind) result = Outcome.FAILED;
						else{
							final ValueKind rightKind;

							if(right!=null) rightKind = right.kind();
							else rightKind = null;

							final int rightIndex;

							if(rightKind==null) rightIndex = -1;
							else rightIndex = ValueKindSwitchMaps.$SwitchMap$unnamed$ValueKind[rightKind.ordinal()];

							if(rightIndex==-1||rightIndex==1) result = Maybe.ABSENT;
							else if(rightKind!=(ValueKind)expectedRightKind) result = Outcome.FAILED;
							else{
								try{
									final var left_str = left.text();
									final var right_str = right.text();

									// Differs from case 1 only in calling the two-argument matches
									// overload.
									result = ValueUtil.wrap(StringMatcher.matches(left_str,right_str));
								}
								catch(Exception e){
									result = Outcome.FAILED;
								}
							}
						}
					}
				}

				return result;
			}
			default:{
				final var t = (Throwable)input;
				final var holder = (Holder)payload;

				// Both holder slots are cleared before the counter is touched.
				holder.first = null;
				holder.second = null;

				final AtomicInteger state = ((Counter)firstKind).state;
				final int value = ((Tag)secondKind).value;

				// decrements the state only while its bits 27-30 match the tag value
				while(true){
					final var oldBits = state.get();
					// Example: state 0x10000005 gives 0x10000005>>>27 = 2, and &15 leaves 2. With
					// a tag value of 2, the CAS writes 0x10000004, otherwise it writes the same
					// bits back.
					final var lifecycle = oldBits>>>27&15;

					// A failed CAS means another thread changed the state, so the loop rereads it
					// and tests the bits again.
					if(state.compareAndSet(oldBits,lifecycle==value?oldBits-1:oldBits)) break;
				}

				// Unit.INSTANCE is the result callers see from this branch.
				return Unit.INSTANCE;
			}
		}
	}

	// endregion


}
