/*
 * Holds a brand name and brand id in a raw map and gives them value-based equality, hashing and a
 * text form. The getters cast the map entries and return null for a key that is absent.
 */
package ir.ellator.customer.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BrandFragmentArgs implements NavArgs {
	public final HashMap values = new HashMap();
	
	@SuppressWarnings( "unchecked" )
	@NonNull
	public String getBrandName() {
		return ( String ) values.get("BrandName");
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
		
		final BrandFragmentArgs that = ( BrandFragmentArgs ) object;
		
		// Presence is compared before value, so a missing key and a key mapped to null count as
		// different.
		if ( values.containsKey("BrandName") != that.values.containsKey("BrandName") ) {
			return false;
		}
		
		if ( getBrandName() != null ? ! getBrandName().equals(that.getBrandName()) : that.getBrandName() != null ) {
			return false;
		}
		
		if ( values.containsKey("BrandId") != that.values.containsKey("BrandId") ) {
			return false;
		}
		
		if ( getBrandId() != null ? ! getBrandId().equals(that.getBrandId()) : that.getBrandId() != null ) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Uses the same values, in the same order, as equals, so equal args hash alike. With both
		// keys absent the result is 31 * (31 * 1 + 0) + 0 = 961.
		int result = 1;
		result = 31 * result + ( getBrandName() != null ? getBrandName().hashCode() : 0 );
		result = 31 * result + ( getBrandId() != null ? getBrandId().hashCode() : 0 );
		return result;
	}
	
	@Override
	public String toString() {
		return "BrandFragmentArgs{" + "BrandName=" + getBrandName() + ", BrandId=" + getBrandId() + "}";
	}
	
	public static class Builder {
	}
}
