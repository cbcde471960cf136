/*
 * Builds navigation actions out of the brand screen: to a coupon screen with a coupon id, to a
 * wall screen with a brand id, and to a coupon list with no arguments. Each action keeps its
 * argument in a map and copies it into a Bundle under the same key when navigation asks for it.
 * Each action reports a fixed action id from the resources. Equality and hashing combine the
 * stored argument with the action id, so two actions are equal only when both match.
 */
package ir.ellator.customer.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ir.ellator.customer.R;

import java.util.HashMap;

public class BrandFragmentDirections {
	/**
	 * Factory for the coupon action; the constructor is private, so this method is how callers get
	 * one.
	 */
	@NonNull
	public static ActionBrandFragmentToCouponFragment actionBrandFragmentToCouponFragment(
			@NonNull final String couponId
	) {
		return new ActionBrandFragmentToCouponFragment(couponId);
	}
	
	/**
	 * Factory for the wall action; a null brand id fails in the constructor with
	 * IllegalArgumentException.
	 */
	@NonNull
	public static ActionBrandFragmentToWallFragment actionBrandFragmentToWallFragment(
			@NonNull final String brandId
	) {
		return new ActionBrandFragmentToWallFragment(brandId);
	}
	
	/**
	 * Navigation to the coupon screen, carrying one string under the key CouponId.
	 */
	public static class ActionBrandFragmentToCouponFragment implements NavDirections {
		public final HashMap values = new HashMap();
		
		private ActionBrandFragmentToCouponFragment(
				@NonNull final String couponId
		) {
			// The annotation does not stop a null at run time, so this check rejects it instead of
			// putting null into the Bundle.
			if ( couponId == null ) {
				throw new IllegalArgumentException("Argument \"CouponId\" is marked as non-null but was passed a null value.");
			}
			
			values.put("CouponId", couponId);
		}
		
		@Override
		@SuppressWarnings( "unchecked" )
		@NonNull
		public Bundle getArguments() {
			final Bundle result = new Bundle();
			
			// Only a key that is present is copied, and the Bundle key is the same string as the
			// map key.
			if ( values.containsKey("CouponId") ) {
				final String couponId = ( String ) values.get("CouponId");
				result.putString("CouponId", couponId);
			}
			
			return result;
		}
		
		@Override
		public int getActionId() {
			return R.id.action_brandFragment_to_couponFragment;
		}
		
		@SuppressWarnings( "unchecked" )
		@NonNull
		public String getCouponId() {
			return ( String ) values.get("CouponId");
		}
		
		@Override
		public boolean equals( final Object object ) {
			if ( this == object ) {
				return true;
			}
			
			if ( object == null || getClass() != object.getClass() ) {
				return false;
			}
			
			final BrandFragmentDirections.ActionBrandFragmentToCouponFragment that = ( BrandFragmentDirections.ActionBrandFragmentToCouponFragment ) object;
			
			// Compares presence, then value, then the action id, in the same way as
			// BrandFragmentArgs.
			if ( values.containsKey("CouponId") != that.values.containsKey("CouponId") ) {
				return false;
			}
			
			if ( getCouponId() != null ? ! getCouponId().equals(that.getCouponId()) : that.getCouponId() != null ) {
				return false;
			}
			
			if ( getActionId() != that.getActionId() ) {
				return false;
			}
			
			return true;
		}
		
		@Override
		public int hashCode() {
			// Gives 31 * (31 + couponId.hashCode()) + actionId, built from the same fields that
			// equals compares.
			int result = 1;
			result = 31 * result + ( getCouponId() != null ? getCouponId().hashCode() : 0 );
			result = 31 * result + getActionId();
			return result;
		}
		
		@Override
		public String toString() {
			return "ActionBrandFragmentToCouponFragment(actionId=" + getActionId() + "){" + "CouponId=" + getCouponId() + "}";
		}
	}
	
	/**
	 * Navigation to the wall screen, carrying the brand id under the key BrandId, with the same
	 * null check, copying and equality as the coupon action.
	 */
	public static class ActionBrandFragmentToWallFragment implements NavDirections {
		public final HashMap values = new HashMap();
		
		private ActionBrandFragmentToWallFragment(
				@NonNull final String brandId
		) {
			if ( brandId == null ) {
				throw new IllegalArgumentException("Argument \"BrandId\" is marked as non-null but was passed a null value.");
			}
			
			values.put("BrandId", brandId);
		}
		
		@Override
		@SuppressWarnings( "unchecked" )
		@NonNull
		public Bundle getArguments() {
			final Bundle result = new Bundle();
			
			if ( values.containsKey("BrandId") ) {
				final String brandId = ( String ) values.get("BrandId");
				result.putString("BrandId", brandId);
			}
			
			return result;
		}
		
		@Override
		public int getActionId() {
			return R.id.action_brandFragment_to_wallFragment;
		}
		
		@SuppressWarnings( "unchecked" )
		@NonNull
		public String getBrandId() {
			return ( String ) values.get("BrandId");
		}
		
		@Override
		public boolean equals( final Object object ) {
			if ( this == object ) {
				return true;
			}
			
			if ( object == null || getClass() != object.getClass() ) {
				return false;
			}
			
			final BrandFragmentDirections.ActionBrandFragmentToWallFragment that = ( BrandFragmentDirections.ActionBrandFragmentToWallFragment ) object;
			
			if ( values.containsKey("BrandId") != that.values.containsKey("BrandId") ) {
				return false;
			}
			
			if ( getBrandId() != null ? ! getBrandId().equals(that.getBrandId()) : that.getBrandId() != null ) {
				return false;
			}
			
			if ( getActionId() != that.getActionId() ) {
				return false;
			}
			
			return true;
		}
		
		@Override
		public int hashCode() {
			int result = 1;
			result = 31 * result + ( getBrandId() != null ? getBrandId().hashCode() : 0 );
			result = 31 * result + getActionId();
			return result;
		}
		
		@Override
		public String toString() {
			return "ActionBrandFragmentToWallFragment(actionId=" + getActionId() + "){" + "BrandId=" + getBrandId() + "}";
		}
	}
	
	/**
	 * Navigation to the coupon list with no arguments; it has only the implicit public constructor
	 * and no factory above.
	 */
	public static class ActionBrandFragmentToCouponListFragment implements NavDirections {
		@Override
		@SuppressWarnings( "unchecked" )
		@NonNull
		public Bundle getArguments() {
			// Always empty, because this action carries no arguments.
			final Bundle result = new Bundle();
			return result;
		}
		
		@Override
		public int getActionId() {
			return R.id.action_brandFragment_to_couponListFragment;
		}
		
		@Override
		public boolean equals( final Object object ) {
			if ( this == object ) {
				return true;
			}
			
			if ( object == null || getClass() != object.getClass() ) {
				return false;
			}
			
			final BrandFragmentDirections.ActionBrandFragmentToCouponListFragment that = ( BrandFragmentDirections.ActionBrandFragmentToCouponListFragment ) object;
			
			// Only the action id is compared, and it is fixed, so any two instances are equal.
			if ( getActionId() != that.getActionId() ) {
				return false;
			}
			
			return true;
		}
		
		@Override
		public int hashCode() {
			// Always 31 + the action id, so every instance has the same hash.
			int result = 1;
			result = 31 * result + getActionId();
			return result;
		}
		
		@Override
		public String toString() {
			return "ActionBrandFragmentToCouponListFragment(actionId=" + getActionId() + "){" + "}";
		}
	}
}
